/*
 * Robolectric tests of the episode player as reached from the series details screen. They cover
 * handing the episode to a cast session, the title and stream URL of each episode, the next button
 * and the episode list dialog, and autoplay after an episode ends. open() drives the details
 * screen and clicks an episode row, so the player is built from the intent that click starts.
 * episode() reads the shared AppConfig episode list at the current index, so assertions follow
 * whichever episode the player has moved to.
 */
package com.selrotra.br.player;

import static com.selrotra.br.TestSupport.nextStarted;
import static com.selrotra.br.TestSupport.reaches;
import static com.selrotra.br.TestSupport.settle;
import static com.selrotra.br.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.media3.common.Player;
import androidx.recyclerview.widget.RecyclerView;

import com.selrotra.br.R;
import com.selrotra.br.TestSupport;
import com.selrotra.br.activity.DetailsSeriesActivity;
import com.selrotra.br.activity.player.PlayerEpisodesActivity;
import com.selrotra.br.browse.Session;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import config.AppConfig;
import database.AccountDatabase;
import models.EpgEntry;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class EpisodesPlayerTest {

    /**
     * Runs after each test to close the screens that TestSupport.start opened.
     */
    @After
    public void closeScreens() {
        TestSupport.close();
    }

    /** The episode player started from row position of Harbor Precinct's first season. */
    private static PlayerEpisodesActivity open(Context context, int position) throws Exception {
        // These are the extras the details screen reads for series 2001. The cover extra is left
        // empty.
        Intent intent = new Intent(context, DetailsSeriesActivity.class).putExtra("series_id", "2001")
                .putExtra("series_name", "Harbor Precinct").putExtra("series_rating", "8.0").putExtra("series_cover", "");
        DetailsSeriesActivity details = TestSupport.start(DetailsSeriesActivity.class, intent).get();
        settle();
        // Clicking the row starts the player. nextStarted() takes that intent so the player
        // activity is built from it.
        Session.row(details.findViewById(R.id.rv_episodes), position).performClick();
        return TestSupport.start(PlayerEpisodesActivity.class, nextStarted()).get();
    }

    private static EpgEntry episode() {
        // The index is AppConfig.currentEpisodeIndex, which the player changes as it moves between
        // episodes. The element is cast to EpgEntry to reach its id, container and title.
        return (EpgEntry) AppConfig.episodes.get(AppConfig.currentEpisodeIndex);
    }

    @Test
    public void aStartedCastSessionGetsThePlayingEpisode() throws Exception {
        PlayerEpisodesActivity screen = open(Session.signedIn(), 0);
        // Starting a session must load the activity's current URL into castPlayer and set it to
        // play when ready.
        session.SessionManager.getInstance(screen).startSession();
        assertEquals(screen.currentUrl, screen.castPlayer.mediaItems.get(0).localConfiguration.uri.toString());
        // Episode 200111's URL is the path series/demo/demo1234/ followed by the id and the
        // episode's own container as the extension.
        assertTrue(screen.currentUrl.endsWith("series/demo/demo1234/200111." + episode().container));
        assertTrue(screen.castPlayer.playWhenReady);
    }

    @Test
    public void anEpisodePlaysAndTheNextButtonAndTheListChangeIt() throws Exception {
        PlayerEpisodesActivity screen = open(Session.signedIn(), 0);

        assertTrue(reaches(PlayerEpisodesActivity.player, Player.STATE_READY));
        assertEquals("Harbor Precinct - S01E01 - Arrival", screen.titleView.getText().toString());
        assertEquals(TestSupport.server() + "series/demo/demo1234/" + episode().id + "." + episode().container,
                PlayerEpisodesActivity.player.getCurrentMediaItem().localConfiguration.uri.toString());

        // The next button moves to index 1, so the title changes to S01E02.
        screen.findViewById(R.id.episode_next).performClick();
        assertEquals("Harbor Precinct - S01E02 - Low Tide", screen.titleView.getText().toString());

        // The playlist button opens a dialog listing the season's three episodes. Tapping row 2
        // switches to the third episode.
        screen.playlistButton.performClick();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rv_dialog_list);
        settle();
        assertEquals(3, list.getAdapter().getItemCount());
        Session.row(list, 2).performClick();
        assertEquals("Harbor Precinct - S01E03 - The Crane", screen.titleView.getText().toString());
        assertTrue(reaches(PlayerEpisodesActivity.player, Player.STATE_READY));
        assertTrue(PlayerEpisodesActivity.player.getCurrentMediaItem().localConfiguration.uri.toString().endsWith(episode().id + "." + episode().container));
    }

    @Test
    public void withAutoplayAnEndedEpisodeLosesItsPositionAndTheNextOneStarts() throws Exception {
        Context context = Session.signedIn();
        // Autoplay is on, and a position of 58000 ms is saved for the first episode, so resuming
        // there lets it end within the test.
        context.getSharedPreferences("streambox_sph", Context.MODE_PRIVATE).edit().putBoolean("is_autoplay_epg", true).commit();
        AccountDatabase store = new AccountDatabase(context);
        store.saveSeekPosition("epi_seek", "200111", "Harbor Precinct - S01E01 - Arrival", 58000L);
        PlayerEpisodesActivity screen = open(context, 0);

        // The last 2 s may play through while the screen starts, the next episode already begun.
        assertTrue(AppConfig.currentEpisodeIndex > 0 || reaches(PlayerEpisodesActivity.player, Player.STATE_ENDED));
        // Once the episode has ended, its saved position for 200111 under epi_seek must be gone.
        assertEquals(false, store.hasSavedPosition("epi_seek", "200111", "Harbor Precinct - S01E01 - Arrival"));
        // until() waits for the index to move on. The next episode must then reach ready and show
        // its own title.
        assertTrue(until(() -> AppConfig.currentEpisodeIndex > 0));
        assertTrue(reaches(PlayerEpisodesActivity.player, Player.STATE_READY));
        assertEquals(episode().title, screen.titleView.getText().toString());
    }
}
