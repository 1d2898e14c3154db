/*
 * Robolectric tests of the player for a single URL and title passed in the intent. An .m3u8 URL
 * must load with the HLS MIME type, and a catch-up URL must load with no MIME type set. Pausing
 * the screen while the stream buffers must keep it paused until resume. The preview button cycles
 * the resize mode.
 */
package com.selrotra.br.player;

import static com.selrotra.br.TestSupport.reaches;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

import com.selrotra.br.R;
import com.selrotra.br.TestSupport;
import com.selrotra.br.activity.player.PlayerSingleURLActivity;
import com.selrotra.br.browse.Session;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class SingleUrlPlayerTest {

    @After
    public void closeScreens() {
        TestSupport.close();
    }

    private static PlayerSingleURLActivity open(Context context, String title, String url) {
        // channel_title fills the title view and channel_url becomes the item's URI.
        Intent intent = new Intent(context, PlayerSingleURLActivity.class).putExtra("channel_title", title).putExtra("channel_url", url);
        return TestSupport.start(PlayerSingleURLActivity.class, intent).get();
    }

    @Test
    public void anM3u8UrlPlaysAsHls() throws Exception {
        Context context = Session.signedIn();
        String url = TestSupport.server() + "demo/demo1234/101.m3u8";
        PlayerSingleURLActivity screen = open(context, "News One", url);

        assertTrue(reaches(PlayerSingleURLActivity.exoPlayer, Player.STATE_READY));
        MediaItem item = PlayerSingleURLActivity.exoPlayer.getCurrentMediaItem();
        assertEquals(url, item.localConfiguration.uri.toString());
        // application/x-mpegURL is the MIME type media3 uses for HLS.
        assertEquals("application/x-mpegURL", item.localConfiguration.mimeType);
        assertEquals("News One", ((TextView) screen.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void aCatchUpUrlPlaysAsAProgressiveStream() throws Exception {
        Context context = Session.signedIn();
        // This URL does not end in .m3u8, and its item must load with a null MIME type.
        String url = TestSupport.server() + "streaming/timeshift.php?username=demo&password=demo1234&stream=101"
                + "&start=2026-12-14:10:00:00&duration=60";
        open(context, "Evening News", url);
        assertTrue(reaches(PlayerSingleURLActivity.exoPlayer, Player.STATE_READY));
        assertNull(PlayerSingleURLActivity.exoPlayer.getCurrentMediaItem().localConfiguration.mimeType);
    }

    @Test
    public void leavingWhileTheStreamBuffersKeepsItPausedUntilTheScreenResumes() throws Exception {
        Context context = Session.signedIn();
        Intent intent = new Intent(context, PlayerSingleURLActivity.class).putExtra("channel_title", "News One")
                .putExtra("channel_url", TestSupport.server() + "demo/demo1234/101.m3u8");
        ActivityController<PlayerSingleURLActivity> screen = TestSupport.start(PlayerSingleURLActivity.class, intent);
        // It is checked right after start, before the looper runs, so the pause and resume below
        // happen while it is still buffering.
        assertEquals(Player.STATE_BUFFERING, PlayerSingleURLActivity.exoPlayer.getPlaybackState());

        screen.pause();
        assertFalse(PlayerSingleURLActivity.exoPlayer.getPlayWhenReady());
        screen.resume();
        assertTrue(PlayerSingleURLActivity.exoPlayer.getPlayWhenReady());
    }

    @Test
    public void theResizeButtonCyclesFullZoomFit() throws Exception {
        PlayerSingleURLActivity screen = open(Session.signedIn(), "Movie", TestSupport.server() + "movie/demo/demo1234/1001.mp4");
        int[] modes = new int[3];
        for (int i = 0; i < 3; i++) {
            screen.previewButton.performClick();
            modes[i] = screen.playerView.getResizeMode();
        }
        // Three presses of previewButton give fill 3, zoom 4, then fit 0.
        assertEquals("[3, 4, 0]", java.util.Arrays.toString(modes));
    }
}
