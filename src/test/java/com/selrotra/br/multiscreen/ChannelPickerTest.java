/*
 * Tests the pickers that fill multiscreen slots. FilterActivity lists fixed sections and stored
 * categories, and pages a category's channels into its grid. The chosen channel's stream_id is
 * returned as the activity result. FilterPlaylistActivity does the same over a stored M3U playlist
 * but returns the entry's full URL. MultipleScreenActivity hands that URL to the slot's player
 * muted.
 */
package com.selrotra.br.multiscreen;

import static com.selrotra.br.TestSupport.server;
import static com.selrotra.br.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.support.v4.media.session.w_2;

import com.google.gson.Gson;
import com.selrotra.br.R;
import com.selrotra.br.TestSupport;
import com.selrotra.br.activity.FilterActivity;
import com.selrotra.br.activity.FilterPlaylistActivity;
import com.selrotra.br.activity.MultipleScreenActivity;
import com.selrotra.br.browse.Session;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import app.iptv.PlaylistLoadTask;
import app.models.Category;
import models.StreamItem;

/**
 * Runs at 960 by 540 landscape so grids lay out the same number of rows in every run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class ChannelPickerTest {

    /**
     * Category items yield their name; anything else is cast to StreamItem.
     */
    private static List<String> names(List items) {
        List<String> names = new ArrayList<>();
        for (Object item : items) {
            names.add(item instanceof Category ? ((Category) item).name : ((StreamItem) item).name);
        }
        return names;
    }

    @Test
    public void theLivePickerPagesACategorysChannelsAndReturnsTheTappedOne() throws Exception {
        Context context = Session.signedIn();
        JSONArray channels = new JSONArray();
        for (int i = 1; i <= 45; i++) {
            // Forty-five channels, all in category "2", with stream ids "901" to "945" and names
            // "Channel 1" to "Channel 45".
            channels.put(new JSONObject().put("stream_id", String.valueOf(900 + i)).put("name", "Channel " + i).put("category_id", "2"));
        }
        context.getSharedPreferences("streambox_json", Context.MODE_PRIVATE).edit().putString("json_live", channels.toString()).commit();
        FilterActivity picker = Robolectric.buildActivity(FilterActivity.class).setup().get();
        settle();
        // Three fixed sections come first, then the stored categories.
        assertEquals(List.of("Favourites", "Recently watched", "Top", "News", "Sports", "Kids"), names(picker.items));

        Session.tapText(picker.filterListView, "Sports");
        TestSupport.settleAndLayOut();
        // Paging worked through: the first page holds 40, scrolling to index 39, the last loaded
        // row, pulls the other 5 for 45, and scrolling to 44 lays that row out for the tap.
        assertEquals(40, picker.results.size());
        picker.gridView.scrollToPosition(39);
        settle();
        assertEquals(45, picker.results.size());
        picker.gridView.scrollToPosition(44);
        settle();

        // Row 44 is the 45th channel, so the result's stream_id is 900 + 45 = "945".
        Session.row(picker.gridView, 44).findViewById(R.id.item_container).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("945", shadowOf(picker).getResultIntent().getStringExtra("stream_id"));
    }

    @Test
    public void theTopListHoldsEveryStoredChannel() throws Exception {
        Session.signedIn();
        FilterActivity picker = Robolectric.buildActivity(FilterActivity.class).setup().get();
        settle();
        Session.tapText(picker.filterListView, "Top");
        settle();
        // "Top" lists every stored channel, ten in the signed-in data.
        assertEquals(10, picker.results.size());
    }

    @Test
    public void aPlaylistSlotPicksFromThePlaylistsGroupsAndPlaysTheEntrysUrl() throws Exception {
        Context context = Session.signedIn();
        // The M3U is fetched straight from the server and parsed with the app's own
        // PlaylistLoadTask.parse, so the stored JSON matches what the app would store.
        String m3u = new String(new URL(server() + "get.php?username=demo&password=demo1234").openStream().readAllBytes(), "UTF-8");
        context.getSharedPreferences("streambox_json", Context.MODE_PRIVATE).edit()
                .putString("json_playlist", new Gson().toJson(PlaylistLoadTask.parse(m3u))).commit();
        new w_2(context).b0("playlist");
        MultipleScreenActivity screen = Robolectric.buildActivity(MultipleScreenActivity.class).setup().get();
        // Layout 5 is chosen in the dialog the screen shows at start; emptyIcon3 is its third
        // slot.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_screen_layout_5).performClick();

        screen.emptyIcon3.performClick();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(FilterPlaylistActivity.class.getName(), request.intent.getComponent().getClassName());
        FilterPlaylistActivity picker = Robolectric.buildActivity(FilterPlaylistActivity.class, request.intent).setup().get();
        settle();
        // Playlist groups lead the category list, and the results open on the first group, News.
        assertEquals(List.of("News", "Sports", "Kids"), names(picker.items).subList(0, 3));
        assertEquals(List.of("News One", "World Report", "City Weather"), names(picker.results));

        Session.tapText(picker.filterListView, "Sports");
        settle();
        Session.row(picker.gridView, 1).findViewById(R.id.item_container).performClick();
        String url = shadowOf(picker).getResultIntent().getStringExtra("stream_id");
        // For a playlist the result's stream_id carries the entry's whole URL, not an id.
        assertEquals(server() + "live/demo/demo1234/202.ts", url);
        // Feeding the picker's result back loads that URL into thirdPlayer with volume 0.
        shadowOf(screen).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(url, screen.thirdPlayer.getCurrentMediaItem().localConfiguration.uri.toString());
        assertEquals(0f, screen.thirdPlayer.getVolume(), 0f);
    }
}
