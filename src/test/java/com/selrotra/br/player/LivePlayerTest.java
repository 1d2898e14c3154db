/*
 * Robolectric tests of the live channel player. They cover cast hand-off, the stream URL, clock
 * and short EPG, recents, next and previous, the channel list dialog, favourites, retrying then
 * giving up on a failing stream, and the resize cycle. open() fills AppConfig.channels with the
 * given ids, named in a fixed order, and starts the player at index 0. It stores the controller in
 * a static field that PlayerControlsTest also uses. Each test signs in first, then opens, then
 * acts on the screen and on the static player.
 */
package com.selrotra.br.player;

import static com.selrotra.br.TestSupport.reaches;
import static com.selrotra.br.TestSupport.settle;
import static com.selrotra.br.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v4.media.session.w_2;
import android.view.KeyEvent;
import android.view.View;

import androidx.media3.common.Player;
import androidx.recyclerview.widget.RecyclerView;

import com.selrotra.br.R;
import com.selrotra.br.TestSupport;
import com.selrotra.br.activity.player.PlayerLiveActivity;
import com.selrotra.br.browse.Session;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import config.AppConfig;
import database.AccountDatabase;
import models.StreamItem;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class LivePlayerTest {

    @After
    public void closeScreens() {
        TestSupport.close();
    }

    /**
     * Overwritten by every open() call. PlayerControlsTest reads it to drive the lifecycle of the
     * screen it opened.
     */
    static ActivityController<PlayerLiveActivity> controller;

    /** The live player on channel index of the list the live screen hands on (News One, World Report, City Weather). */
    static PlayerLiveActivity open(String... ids) throws Exception {
        // Names pair with ids by position, so passing more than three ids throws
        // ArrayIndexOutOfBoundsException.
        ArrayList channels = new ArrayList();
        String[] names = {"News One", "World Report", "City Weather"};
        for (int i = 0; i < ids.length; i++) {
            channels.add(new StreamItem(ids[i], names[i], "", "1", 0L));
        }
        AppConfig.channels = channels;
        AppConfig.channelIndex = 0;
        // The intent is null, so the channel can only come from AppConfig.channels and
        // channelIndex as set above.
        controller = TestSupport.start(PlayerLiveActivity.class, null);
        return controller.get();
    }

    private static String uri() {
        return PlayerLiveActivity.player.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    @Test
    public void aStartedCastSessionGetsThePlayingChannel() throws Exception {
        Session.signedIn();
        PlayerLiveActivity screen = open("101", "102", "103");
        session.SessionManager.getInstance(screen).startSession();
        // After the session starts, exoPlayer's first item is channel 101's HLS URL and it is set
        // to play.
        assertEquals(TestSupport.server() + "demo/demo1234/101.m3u8", screen.exoPlayer.mediaItems.get(0).localConfiguration.uri.toString());
        assertTrue(screen.exoPlayer.playWhenReady);
    }

    @Test
    public void aChannelPlaysItsHlsStreamWithTheShortEpgAndGoesToRecents() throws Exception {
        Context context = Session.signedIn();
        PlayerLiveActivity screen = open("101", "102", "103");

        assertTrue(reaches(PlayerLiveActivity.player, Player.STATE_READY));
        assertEquals(TestSupport.server() + "demo/demo1234/101.m3u8", uri());
        assertEquals("News One", screen.channelNameView.getText().toString());
        assertTrue(screen.clockView.getText().length() > 0);
        // The short EPG must read as a start and an end time, for example 20:00 - 21:00.
        assertTrue(screen.epgView.getText().toString().matches("\\d\\d:\\d\\d - \\d\\d:\\d\\d"));
        // Opening the channel records it in recent_live. The first entry of that list is News One.
        List<StreamItem> recents = new AccountDatabase(context).getLiveList("recent_live", false);
        assertEquals("News One", recents.get(0).name);
    }

    @Test
    public void nextPreviousTheListDialogAndTheFavourite() throws Exception {
        Context context = Session.signedIn();
        PlayerLiveActivity screen = open("101", "102", "103");
        settle();

        screen.nextButton.performClick();
        assertEquals("World Report", screen.channelNameView.getText().toString());
        assertTrue(uri().endsWith("/102.m3u8"));
        // Two previous presses from World Report (index 1) go to News One (0), then wrap to City
        // Weather, the last entry.
        screen.onKeyDown(KeyEvent.KEYCODE_MEDIA_PREVIOUS, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS));
        screen.onKeyDown(KeyEvent.KEYCODE_MEDIA_PREVIOUS, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS));
        assertEquals("City Weather", screen.channelNameView.getText().toString());
        assertTrue(reaches(PlayerLiveActivity.player, Player.STATE_READY));

        // Clicking the controls background opens the channel list dialog. Row 1 is World Report.
        screen.findViewById(R.id.exo_controls_background).performClick();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rv_dialog_list);
        settle();
        Session.row(list, 1).performClick();
        assertEquals("World Report", screen.channelNameView.getText().toString());
        assertTrue(uri().endsWith("/102.m3u8"));

        // The icon toggles: the first click adds 102 to fav_live with the add toast, and the
        // second removes it with the remove toast.
        screen.favoriteIcon.performClick();
        assertTrue(new AccountDatabase(context).containsItem("fav_live", "102"));
        assertEquals(context.getString(R.string.favourite_add), ShadowToast.getTextOfLatestToast());
        screen.favoriteIcon.performClick();
        assertEquals(false, new AccountDatabase(context).containsItem("fav_live", "102"));
        assertEquals(context.getString(R.string.favourite_remove), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aChannelThatFailsIsRetriedUpToFiveTimesThenGivenUp() throws Exception {
        Context context = Session.signedIn();
        new w_2(context).b0("playlist");
        // The only channel is a full URL on the test server that fails with a bad HTTP status, as
        // the expected toast shows.
        PlayerLiveActivity screen = open(TestSupport.server() + "gone/channel.m3u8");

        String failed = "Failed : ERROR_CODE_IO_BAD_HTTP_STATUS";
        // until() waits for the final failure toast. Five retry toasts, 1/5 to 5/5, come before
        // it, six toasts in all.
        assertTrue(until(() -> ShadowToast.showedToast(failed)));
        for (int i = 1; i <= 5; i++) {
            assertTrue(ShadowToast.showedToast("Playback error - " + i + "/5 "));
        }
        assertEquals(6, ShadowToast.shownToastCount());
        // After giving up, the player is idle, the logo is visible and the next button is hidden.
        assertEquals(Player.STATE_IDLE, PlayerLiveActivity.player.getPlaybackState());
        assertEquals(View.VISIBLE, screen.logoView.getVisibility());
        assertEquals(View.GONE, screen.nextButton.getVisibility());
    }

    @Test
    public void theResizeButtonCyclesZoomFitFullWhateverTheRetries() throws Exception {
        Session.signedIn();
        PlayerLiveActivity screen = open("101");
        assertTrue(reaches(PlayerLiveActivity.player, Player.STATE_READY));
        int[] modes = new int[3];
        for (int i = 0; i < 3; i++) {
            // Each click on layout_channel moves to the next resize mode. In media3, zoom is 4,
            // fit 0 and fill 3, so three clicks give [4, 0, 3].
            screen.findViewById(R.id.layout_channel).performClick();
            modes[i] = screen.playerView.getResizeMode();
        }
        assertEquals("[4, 0, 3]", java.util.Arrays.toString(modes));
    }
}
