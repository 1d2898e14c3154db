/*
 * Runs the movie download path end to end. The details screen starts DownloadService with a START
 * intent, and the test runs the service itself and joins its worker thread. It then checks the
 * stored file, its listing in DownloadActivity and playback through the media3 player. Separate
 * tests cover deletion by long press and cancellation while a slow local server holds the
 * transfer. nightChase and downloadNightChase are the shared setup, and
 * AccountDatabase.isDownloaded with id 1001 and .mp4 tells whether the download is recorded.
 */
package com.selrotra.br.downloads;

import static com.selrotra.br.TestSupport.nextStarted;
import static com.selrotra.br.TestSupport.settle;
import static com.selrotra.br.TestSupport.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.media3.common.Player;

import com.selrotra.br.R;
import com.selrotra.br.TestSupport;
import com.selrotra.br.browse.Session;
import com.selrotra.br.activity.DetailsMovieActivity;
import com.selrotra.br.activity.DownloadActivity;
import com.selrotra.br.activity.DownloadService;
import com.selrotra.br.activity.player.PlayerDownloadActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import app.models.DownloadItem;
import database.AccountDatabase;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class DownloadTest {

    /** Night Chase's details screen, signed in, with the storage and notification permissions allowed. */
    private static DetailsMovieActivity nightChase() throws Exception {
        Context context = Session.signedIn();
        // Permissions are granted on the application before the activity is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_VIDEO",
                "android.permission.POST_NOTIFICATIONS");
        Intent details = new Intent(context, DetailsMovieActivity.class).putExtra("stream_id", "1001")
                .putExtra("stream_name", "Night Chase").putExtra("stream_icon", TestSupport.server() + "images/movie_1001.png")
                .putExtra("stream_rating", "7.4");
        DetailsMovieActivity screen = Robolectric.buildActivity(DetailsMovieActivity.class, details).setup().get();
        // Waits until the screen has filled currentDownload, which the download tap below needs.
        settleUntil(() -> screen.currentDownload != null);
        return screen;
    }

    /** Taps the download button and runs the service it starts to the end. */
    private static Context downloadNightChase() throws Exception {
        DetailsMovieActivity screen = nightChase();
        screen.findViewById(R.id.iv_download).performClick();
        // Robolectric does not run started services, so the intent is taken from the application
        // and the service is built from it by hand.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("com.mydownload.action.START", start.getAction());
        // startCommand(0, 1) delivers the intent with start id 1; the work runs on workerThread,
        // and join blocks until it ends.
        DownloadService service = Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1).get();
        service.workerThread.join();
        AccountDatabase store = new AccountDatabase(screen);
        // join alone is not enough here: the test keeps settling until the database reports the
        // movie, then asserts it.
        settleUntil(() -> store.isDownloaded("1001", ".mp4"));
        assertTrue(store.isDownloaded("1001", ".mp4"));
        // An empty queue shows the service removed the job once it finished.
        assertTrue(DownloadService.queue.isEmpty());
        return screen;
    }

    @Test
    public void aDownloadedMovieIsListedAndPlaysDecrypted() throws Exception {
        downloadNightChase();
        DownloadActivity list = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        settleUntil(() -> Session.row(list.recyclerView, 0) != null);
        assertEquals(1, list.downloads.size());
        DownloadItem item = (DownloadItem) list.downloads.get(0);
        // The cover is saved as a local jpg named after tempName in a tempim folder, and it must
        // exist on disk.
        assertTrue(item.imageUrl.endsWith("/tempim/" + item.tempName + ".jpg") && new File(item.imageUrl).exists());
        assertEquals("Night Chase", ((TextView) Session.row(list.recyclerView, 0).findViewById(R.id.text_view_2)).getText().toString());
        byte[] served;
        // The same movie is fetched fresh from the server to compare with the stored file.
        try (InputStream in = new URL(TestSupport.server() + "movie/demo/demo1234/1001.mp4").openStream()) {
            served = in.readAllBytes();
        }
        byte[] stored = Files.readAllBytes(new File(item.path).toPath());
        assertEquals(served.length, stored.length);
        // Same length but different bytes shows the stored file is transformed byte for byte, not
        // copied; playback below checks that it decodes back.
        assertFalse(Arrays.equals(served, stored));

        Session.row(list.recyclerView, 0).findViewById(R.id.item_container).performClick();
        Intent play = nextStarted();
        assertEquals(PlayerDownloadActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(item.path, play.getStringExtra("channel_url"));
        // Kept as a controller so the activity can be taken through pause, stop and destroy at the
        // end.
        ActivityController<PlayerDownloadActivity> playing = Robolectric.buildActivity(PlayerDownloadActivity.class, play).setup();
        Player player = PlayerDownloadActivity.mediaPlayer;
        // Waits for either readiness or an error, so a bad file ends the wait instead of running
        // it out.
        settleUntil(() -> player.getPlaybackState() >= Player.STATE_READY || player.getPlayerError() != null);
        // Only the decrypted file parses: media3 reads its duration and plays it without an error.
        assertNull(player.getPlayerError());
        assertTrue(player.getPlaybackState() >= Player.STATE_READY);
        assertTrue(player.getDuration() > 0);
        playing.pause().stop().destroy();
    }

    @Test
    public void aLongPressAsksAndDeletesTheDownload() throws Exception {
        Context context = downloadNightChase();
        DownloadActivity list = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        settleUntil(() -> Session.row(list.recyclerView, 0) != null);
        String path = ((DownloadItem) list.downloads.get(0)).path;

        // A long click, not a click, opens the confirm dialog.
        Session.row(list.recyclerView, 0).findViewById(R.id.item_container).performLongClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.text_delete), ((TextView) ask.findViewById(R.id.dialog_content)).getText().toString());
        // The third option text is the one that confirms the deletion.
        ask.findViewById(R.id.dialog_third_option_text).performClick();
        settle();

        // Deletion must empty the list, remove the file and the database record, and dismiss the
        // dialog.
        assertTrue(list.downloads.isEmpty());
        assertFalse(new File(path).exists());
        assertFalse(new AccountDatabase(context).isDownloaded("1001", ".mp4"));
        assertFalse(ask.isShowing());
    }

    @Test
    public void theDetailsScreenShowsTheProgressAndItsCancelStopsTheDownload() throws Exception {
        // The latch holds the slow server after its first 10000 bytes until the test releases it
        // after cancelling.
        CountDownLatch rest = new CountDownLatch(1);
        HttpServer slow = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        slow.createContext("/", exchange -> {
            // The declared length is 100000, so the 10000 bytes sent first are 10 percent, the
            // upper bound asserted below.
            exchange.sendResponseHeaders(200, 100000);
            try {
                exchange.getResponseBody().write(new byte[10000]);
                exchange.getResponseBody().flush();
                rest.await();
                exchange.getResponseBody().write(new byte[90000]);
            } catch (Exception e) {
                // the app has hung up
            }
            exchange.close();
        });
        slow.start();
        DetailsMovieActivity screen = nightChase();
        screen.findViewById(R.id.iv_download).performClick();
        // The movie comes from a server that sends a tenth of it, then waits.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()
                .putExtra("downloadUrl", "http://127.0.0.1:" + slow.getAddress().getPort() + "/1001.mp4");
        ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
        // Advances the main looper a second at a time, up to 100 times, until the progress bar
        // leaves 0.
        for (int i = 0; i < 100 && screen.progressBar.getProgress() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            settle();
        }
        assertEquals(View.VISIBLE, screen.progressBar.getVisibility());
        // Only the first tenth has arrived, so progress must lie between 1 and 10.
        assertTrue(screen.progressBar.getProgress() > 0 && screen.progressBar.getProgress() <= 10);

        screen.cancelButton.performClick();
        // The cancel tap starts the service again, and that second intent goes to the same service
        // with start id 2.
        service.withIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).startCommand(0, 2);
        // Releasing the latch lets the server finish its reply, so the worker is not left waiting
        // on a read and join can return.
        rest.countDown();
        service.get().workerThread.join();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
        slow.stop(0);
        assertEquals(View.GONE, screen.progressBar.getVisibility());
        // Cancelling must leave the temp folder under the external files dir empty and no download
        // recorded.
        assertEquals(0, new File(screen.getExternalFilesDir(""), "temp").list().length);
        assertFalse(new AccountDatabase(screen).isDownloaded("1001", ".mp4"));
    }
}
