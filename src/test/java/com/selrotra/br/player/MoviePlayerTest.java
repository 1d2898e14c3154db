/*
 * Robolectric tests of the movie player for stream 1002 in an mkv container. One checks it resumes
 * from a saved position and is recorded in recents; the other checks that position is cleared when
 * the movie ends. open() builds the intent the movie details would send and returns the
 * controller, so a test can finish the lifecycle.
 */
package com.selrotra.br.player;

import static com.selrotra.br.TestSupport.reaches;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import androidx.media3.common.Player;

import com.selrotra.br.TestSupport;
import com.selrotra.br.activity.player.PlayerMovieActivity;
import com.selrotra.br.browse.Session;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import database.AccountDatabase;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class MoviePlayerTest {

    @After
    public void closeScreens() {
        TestSupport.close();
    }

    /** The movie player as the movie details start it (Iron Harbor, an mkv on the server). */
    private static ActivityController<PlayerMovieActivity> open(Context context) {
        Intent intent = new Intent(context, PlayerMovieActivity.class).putExtra("stream_id", "1002")
                .putExtra("movie_name", "Iron Harbor").putExtra("container", "mkv");
        return TestSupport.start(PlayerMovieActivity.class, intent);
    }

    @Test
    public void aMovieResumesFromItsSavedPosition() throws Exception {
        Context context = Session.signedIn();
        AccountDatabase store = new AccountDatabase(context);
        // The player must seek to the 30000 ms saved under movie_seek, so once ready its position
        // is at least 30 s.
        store.saveSeekPosition("movie_seek", "1002", "Iron Harbor", 30000L);
        open(context);

        assertTrue(reaches(PlayerMovieActivity.player, Player.STATE_READY));
        assertEquals(TestSupport.server() + "movie/demo/demo1234/1002.mkv",
                PlayerMovieActivity.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(PlayerMovieActivity.player.getCurrentPosition() >= 30000L);
        assertEquals("Iron Harbor", store.getMovieList("recent_movie", false).get(0).name);
    }

    @Test
    public void theSavedPositionIsRemovedWhenTheMovieEnds() throws Exception {
        Context context = Session.signedIn();
        AccountDatabase store = new AccountDatabase(context);
        // A saved 58000 ms lets playback reach the ended state quickly.
        store.saveSeekPosition("movie_seek", "1002", "Iron Harbor", 58000L);
        ActivityController<PlayerMovieActivity> screen = open(context);

        assertTrue(reaches(PlayerMovieActivity.player, Player.STATE_ENDED));
        // The screen is taken through pause, stop and destroy before the saved position is
        // checked.
        screen.pause().stop().destroy();
        assertEquals(false, store.hasSavedPosition("movie_seek", "1002", "Iron Harbor"));
    }
}
