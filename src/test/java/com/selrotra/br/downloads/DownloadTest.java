package com.selrotra.br.downloads;

import static com.selrotra.br.TestSupport.nextStarted;
import static com.selrotra.br.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.media3.common.Player;

import com.selrotra.br.R;
import com.selrotra.br.browse.Session;
import com.selrotra.br.activity.DetailsMovieActivity;
import com.selrotra.br.activity.DownloadActivity;
import com.selrotra.br.activity.DownloadService;
import com.selrotra.br.activity.player.PlayerDownloadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import app.models.DownloadItem;
import database.AccountDatabase;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class DownloadTest {

    /** Taps Night Chase's download button on its details screen and runs the service it starts. */
    private static Context downloadNightChase() throws Exception {
        Context context = Session.signedIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_VIDEO",
                "android.permission.POST_NOTIFICATIONS");
        Intent details = new Intent(context, DetailsMovieActivity.class).putExtra("stream_id", "1001")
                .putExtra("stream_name", "Night Chase").putExtra("stream_icon", com.selrotra.br.TestSupport.server() + "images/movie_1001.png")
                .putExtra("stream_rating", "7.4");
        DetailsMovieActivity screen = Robolectric.buildActivity(DetailsMovieActivity.class, details).setup().get();
        settle();
        screen.findViewById(R.id.iv_download).performClick();
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("com.mydownload.action.START", start.getAction());
        DownloadService service = Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1).get();
        service.workerThread.join();
        settle();
        assertTrue(DownloadService.queue.isEmpty());
        return context;
    }

    @Test
    public void aDownloadedMovieIsListedAndPlaysDecrypted() throws Exception {
        Context context = downloadNightChase();
        assertTrue(new AccountDatabase(context).isDownloaded("1001", ".mp4"));

        DownloadActivity list = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        settle();
        assertEquals(1, list.downloads.size());
        DownloadItem item = (DownloadItem) list.downloads.get(0);
        assertEquals("Night Chase", ((TextView) Session.row(list.recyclerView, 0).findViewById(R.id.text_view_2)).getText().toString());
        byte[] served;
        try (InputStream in = new URL(com.selrotra.br.TestSupport.server() + "movie/demo/demo1234/1001.mp4").openStream()) {
            served = in.readAllBytes();
        }
        byte[] stored = Files.readAllBytes(new File(item.path).toPath());
        assertEquals(served.length, stored.length);
        assertFalse(Arrays.equals(served, stored));

        Session.row(list.recyclerView, 0).findViewById(R.id.item_container).performClick();
        Intent play = nextStarted();
        assertEquals(PlayerDownloadActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(item.path, play.getStringExtra("channel_url"));
        Robolectric.buildActivity(PlayerDownloadActivity.class, play).setup();
        Player player = PlayerDownloadActivity.mediaPlayer;
        for (int i = 0; i < 200 && player.getPlaybackState() != Player.STATE_READY && player.getPlayerError() == null; i++) {
            settle();
        }
        assertEquals(Player.STATE_READY, player.getPlaybackState());
        assertNotEquals(0, player.getDuration());
    }

    @Test
    public void aLongPressAsksAndDeletesTheDownload() throws Exception {
        Context context = downloadNightChase();
        DownloadActivity list = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        settle();
        String path = ((DownloadItem) list.downloads.get(0)).path;

        Session.row(list.recyclerView, 0).findViewById(R.id.item_container).performLongClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.text_delete), ((TextView) ask.findViewById(R.id.dialog_content)).getText().toString());
        ask.findViewById(R.id.dialog_third_option_text).performClick();
        settle();

        assertTrue(list.downloads.isEmpty());
        assertFalse(new File(path).exists());
        assertFalse(new AccountDatabase(context).isDownloaded("1001", ".mp4"));
        assertFalse(ask.isShowing());
    }
}
