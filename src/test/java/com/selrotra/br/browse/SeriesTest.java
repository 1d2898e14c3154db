package com.selrotra.br.browse;

import static com.selrotra.br.TestSupport.nextStarted;
import static com.selrotra.br.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.selrotra.br.R;
import com.selrotra.br.activity.DetailsSeriesActivity;
import com.selrotra.br.activity.SearchActivity;
import com.selrotra.br.activity.SeriesActivity;
import com.selrotra.br.activity.player.PlayerEpisodesActivity;
import com.selrotra.br.activity.player.YouTubePlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import config.AppConfig;
import database.AccountDatabase;
import models.ChannelItem;
import models.EpgEntry;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class SeriesTest {

    private static List<String> names(List items) {
        List<String> names = new ArrayList<>();
        for (Object series : items) {
            names.add(((ChannelItem) series).name);
        }
        return names;
    }

    private static DetailsSeriesActivity open(Context context) throws Exception {
        return open(context, "2001", "Harbor Precinct");
    }

    private static DetailsSeriesActivity open(Context context, String id, String name) throws Exception {
        Intent intent = new Intent(context, DetailsSeriesActivity.class).putExtra("series_id", id)
                .putExtra("series_name", name).putExtra("series_rating", "8.0").putExtra("series_cover", "");
        DetailsSeriesActivity screen = Robolectric.buildActivity(DetailsSeriesActivity.class, intent).setup().get();
        settle();
        return screen;
    }

    @Test
    public void aCategoryShowsItsSeriesAndATapOpensTheDetails() throws Exception {
        Session.signedIn();
        SeriesActivity screen = Robolectric.buildActivity(SeriesActivity.class).setup().get();
        settle();

        Session.tapText(screen.categoryList, "Family");
        settle();
        assertEquals(List.of("Garden Street", "Pet Rescue"), names(screen.resultItems));

        Session.row(screen.recyclerView, 1).findViewById(R.id.v_divider).performClick();
        Intent details = nextStarted();
        assertEquals(DetailsSeriesActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("2102", details.getStringExtra("series_id"));
        assertEquals("Pet Rescue", details.getStringExtra("series_name"));
        assertEquals("7.7", details.getStringExtra("series_rating"));
    }

    @Test
    public void favouritesRecentAndTopListTheSeriesTheSortReversesAndSearchOpensForSeries() throws Exception {
        Context context = Session.signedIn();
        AccountDatabase store = new AccountDatabase(context);
        store.addSeries("fav_series", new ChannelItem("Cold Files", "2002", "", "7.3"), 0);
        store.addSeries("recent_series", new ChannelItem("Garden Street", "2101", "", "6.9"), 0);
        SeriesActivity screen = Robolectric.buildActivity(SeriesActivity.class).setup().get();
        settle();

        Session.tapText(screen.categoryList, context.getString(R.string.category_favourites));
        settle();
        assertEquals(List.of("Cold Files"), names(screen.resultItems));
        Session.tapText(screen.categoryList, context.getString(R.string.category_recent));
        settle();
        assertEquals(List.of("Garden Street"), names(screen.resultItems));
        Session.tapText(screen.categoryList, context.getString(R.string.category_top));
        settle();
        assertEquals(List.of("Harbor Precinct", "Pet Rescue", "Cold Files", "Garden Street"), names(screen.resultItems));

        screen.findViewById(R.id.rl_searchview).performClick();
        Dialog sort = ShadowDialog.getLatestDialog();
        sort.findViewById(R.id.rb_sort_reverse).performClick();
        sort.findViewById(R.id.tv_sort_save).performClick();
        settle();
        assertEquals(List.of("Garden Street", "Cold Files", "Pet Rescue", "Harbor Precinct"), names(screen.resultItems));

        screen.findViewById(R.id.rl_filter_by_category).performClick();
        Intent search = nextStarted();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("Series", search.getStringExtra("page"));
    }

    @Test
    public void detailsShowTheSeasonsWithTheirEpisodesTheFavouriteAndTheReport() throws Exception {
        Context context = Session.signedIn();
        DetailsSeriesActivity screen = open(context);
        RecyclerView seasons = screen.findViewById(R.id.rv_seasons);
        RecyclerView episodes = screen.findViewById(R.id.rv_episodes);
        assertEquals(2, seasons.getAdapter().getItemCount());
        assertEquals(3, episodes.getAdapter().getItemCount());

        Session.tapText(seasons, "Season 2");
        settle();
        assertEquals(2, episodes.getAdapter().getItemCount());
        assertEquals("Harbor Precinct - S02E01 - Fog", ((EpgEntry) screen.episodes.get(0)).title);

        screen.favButton.performClick();
        assertTrue(new AccountDatabase(context).containsSeries("fav_series", "2001"));
        screen.favButton.performClick();
        assertFalse(new AccountDatabase(context).containsSeries("fav_series", "2001"));

        screen.findViewById(R.id.favorite).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        ((EditText) report.findViewById(R.id.et_input)).setText("Season 2 is missing an episode");
        report.findViewById(R.id.tv_input_ok).performClick();
        settle();
        assertEquals("Thank you, your report was received.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEpisodeStartsTheEpisodePlayerWithItsSeason() throws Exception {
        DetailsSeriesActivity screen = open(Session.signedIn());
        RecyclerView episodes = screen.findViewById(R.id.rv_episodes);

        Session.row(episodes, 2).performClick();
        Intent player = nextStarted();
        assertEquals(PlayerEpisodesActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(2, AppConfig.currentEpisodeIndex);
        assertEquals(3, AppConfig.episodes.size());
        assertEquals("Harbor Precinct - S01E03 - The Crane", ((EpgEntry) AppConfig.episodes.get(2)).title);
    }

    @Test
    public void theTrailerOfASeriesOpensTheYouTubePlayer() throws Exception {
        DetailsSeriesActivity screen = open(Session.signedIn(), "2002", "Cold Files");

        screen.findViewById(R.id.tv_trailer).performClick();
        Intent trailer = nextStarted();
        assertEquals(YouTubePlayerActivity.class.getName(), trailer.getComponent().getClassName());
        assertEquals("trailer2002", trailer.getStringExtra("stream_id"));
    }
}
