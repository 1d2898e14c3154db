/*
 * Tests SearchActivity for each kind of page by starting it with a page extra, typing into its
 * field and pressing its button. Each test then checks either the results list or the latest
 * toast. All searches run against the catalogue Session.signedIn stores, unless a test overwrites
 * a key first.
 */
package com.selrotra.br.browse;

import static com.selrotra.br.TestSupport.nextStarted;
import static com.selrotra.br.TestSupport.settle;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.selrotra.br.R;
import com.selrotra.br.activity.DetailsSeriesActivity;
import com.selrotra.br.activity.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import models.StreamItem;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class SearchTest {

    /**
     * Builds a fresh SearchActivity on every call, so two calls in one test give two separate
     * screens; settle lets the search finish before the caller asserts.
     */
    private static SearchActivity search(Context context, String page, String text) throws Exception {
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class,
                new Intent(context, SearchActivity.class).putExtra("page", page)).setup().get();
        ((EditText) screen.findViewById(R.id.search_field)).setText(text);
        screen.findViewById(R.id.searchBtn).performClick();
        settle();
        return screen;
    }

    @Test
    public void liveChannelsAreFoundByNameAndNoMovieGivesItsToast() throws Exception {
        Context context = Session.signedIn();
        // sport must match exactly one live channel in the stored catalogue.
        SearchActivity live = search(context, "Live", "sport");
        assertEquals(1, live.resultsRecycler.getAdapter().getItemCount());

        // With no movie matching zzz, the screen must show the no-data toast instead of results.
        search(context, "Movie", "zzz");
        assertEquals(context.getString(R.string.err_no_data), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSeriesFoundOpensItsDetails() throws Exception {
        SearchActivity series = search(Session.signedIn(), "Series", "pet");
        assertEquals(1, series.resultsRecycler.getAdapter().getItemCount());

        // The click is sent to the row's v_divider view; the row must be laid out, or row returns
        // null and this throws.
        Session.row(series.resultsRecycler, 0).findViewById(R.id.v_divider).performClick();
        Intent details = nextStarted();
        assertEquals(DetailsSeriesActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("2102", details.getStringExtra("series_id"));
        assertEquals("Pet Rescue", details.getStringExtra("series_name"));
    }

    @Test
    public void aPlaylistEntryWithoutANameFailsTheSearchWithItsToast() throws Exception {
        Context context = Session.signedIn();
        // The entry has a streamId but no name, and it replaces any playlist sign-in stored.
        context.getSharedPreferences("streambox_json", Context.MODE_PRIVATE).edit()
                .putString("json_playlist", "[{\"streamId\":\"701\"}]").commit();
        search(context, "LivePlaylist", "news");
        // Such an entry must end the search with the request error toast rather than a no-data
        // result.
        assertEquals(context.getString(R.string.request_error), ShadowToast.getTextOfLatestToast());
    }
}
