package com.selrotra.br.browse;

import static com.selrotra.br.TestSupport.nextStarted;
import static com.selrotra.br.TestSupport.settle;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.selrotra.br.R;
import com.selrotra.br.activity.LiveTvActivity;
import com.selrotra.br.activity.SearchActivity;
import com.selrotra.br.activity.player.PlayerLiveActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import config.AppConfig;
import database.AccountDatabase;
import models.StreamItem;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class LiveTvTest {

    private static List<String> names(List items) {
        List<String> names = new ArrayList<>();
        for (Object item : items) {
            names.add(((StreamItem) item).name);
        }
        return names;
    }

    @Test
    public void aCategoryShowsItsChannelsAndATapPlaysFromThere() throws Exception {
        Session.signedIn();
        LiveTvActivity screen = Robolectric.buildActivity(LiveTvActivity.class).setup().get();
        settle();

        Session.tapText(screen.recyclerCategory, "Sports");
        settle();
        assertEquals(List.of("Sport Arena", "Goal TV", "Racing Live"), names(screen.list));

        assertEquals(View.VISIBLE, Session.row(screen.recyclerView, 1).getVisibility());
        Session.row(screen.recyclerView, 1).findViewById(R.id.item_container).performClick();
        Intent player = nextStarted();
        assertEquals(PlayerLiveActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(1, AppConfig.channelIndex);
        assertEquals(List.of("Sport Arena", "Goal TV", "Racing Live"), names(AppConfig.channels));
    }

    @Test
    public void favouritesShowTheStoredChannelsAndSortReversesThem() throws Exception {
        Context context = Session.signedIn();
        AccountDatabase store = new AccountDatabase(context);
        store.addItem("fav_live", new StreamItem("101", "News One", "", "1", 0L), 0);
        store.addItem("fav_live", new StreamItem("301", "Cartoon Time", "", "3", 0L), 0);
        LiveTvActivity screen = Robolectric.buildActivity(LiveTvActivity.class).setup().get();
        settle();

        Session.tapText(screen.recyclerCategory, context.getString(R.string.category_favourites));
        settle();
        assertEquals(List.of("News One", "Cartoon Time"), names(screen.list));

        screen.findViewById(R.id.rl_searchview).performClick();
        Dialog sort = ShadowDialog.getLatestDialog();
        sort.findViewById(R.id.rb_sort_reverse).performClick();
        sort.findViewById(R.id.tv_sort_save).performClick();
        settle();
        assertEquals(List.of("Cartoon Time", "News One"), names(screen.list));
    }

    @Test
    public void recentlyWatchedAndTopListTheStoredChannelsAndSearchOpensForLive() throws Exception {
        Context context = Session.signedIn();
        new AccountDatabase(context).addRecent("recent_live", new StreamItem("202", "Goal TV", "", "2", 0L), 20);
        LiveTvActivity screen = Robolectric.buildActivity(LiveTvActivity.class).setup().get();
        settle();

        Session.tapText(screen.recyclerCategory, context.getString(R.string.category_recent));
        settle();
        assertEquals(List.of("Goal TV"), names(screen.list));

        Session.tapText(screen.recyclerCategory, context.getString(R.string.category_top));
        settle();
        assertEquals(10, screen.list.size());
        assertEquals("Talk Radio", ((StreamItem) screen.list.get(0)).name);

        screen.findViewById(R.id.rl_filter_by_category).performClick();
        Intent search = nextStarted();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("Live", search.getStringExtra("page"));
    }

    @Test
    public void aCategoryLoadsTwentyChannelsAPageAsTheGridNearsItsEnd() throws Exception {
        Context context = Session.signedIn();
        JSONArray channels = new JSONArray();
        for (int i = 1; i <= 45; i++) {
            channels.put(new JSONObject().put("stream_id", String.valueOf(900 + i)).put("name", "Channel " + i).put("category_id", "9"));
        }
        context.getSharedPreferences("streambox_json", Context.MODE_PRIVATE).edit()
                .putString("json_live_cat", new JSONArray().put(new JSONObject().put("category_id", "9").put("category_name", "Many")).toString())
                .putString("json_live", channels.toString()).commit();
        LiveTvActivity screen = Robolectric.buildActivity(LiveTvActivity.class).setup().get();
        settle();

        Session.tapText(screen.recyclerCategory, "Many");
        settle();
        // The first page of 20 fills the grid to its last row, so the second follows; the grid
        // then reaches past the screen.
        assertEquals(40, screen.list.size());

        screen.recyclerView.scrollToPosition(39);
        settle();
        assertEquals(45, screen.list.size());
        assertEquals("Channel 45", ((StreamItem) screen.list.get(44)).name);
    }
}
