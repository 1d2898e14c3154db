/*
 * Checks the two EPG screens that the category list opens: each shows the channels of the chosen
 * category and, for the chosen channel, the programme titles the server's data table gives.
 * openCategory filters the categories screen down to a single entry, taps it and returns the
 * Intent it starts, which each test uses to build the EPG screen. programmes() asks the same
 * player_api.php endpoint directly, so expected titles come from the server rather than from the
 * test. The second test first stores preferences that lead to EPGOneActivity and to twelve-hour
 * times.
 */
package com.selrotra.br.epg;

import static com.selrotra.br.TestSupport.nextStarted;
import static com.selrotra.br.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrotra.br.R;
import com.selrotra.br.TestSupport;
import com.selrotra.br.activity.CategoriesActivity;
import com.selrotra.br.activity.epg.EPGOneActivity;
import com.selrotra.br.activity.epg.EPGTwoActivity;
import com.selrotra.br.browse.Session;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.media.ApiClient;
import utils.AppUtils;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class EpgTest {


    /** The titles the stand-in's table gives for the channel. */
    private static List<String> programmes(String streamId) throws Exception {
        // Posts the get_simple_data_table action form for the channel with the demo credentials
        // and reads its epg_listings array.
        JSONArray table = new JSONObject(AppUtils.fetch(TestSupport.server() + "player_api.php",
                ApiClient.buildActionForm("get_simple_data_table", "stream_id", streamId, "demo", "demo1234")))
                .getJSONArray("epg_listings");
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < table.length(); i++) {
            // Titles arrive Base64-encoded, so each is decoded before it can be compared with
            // displayed text; the bytes are turned into a String with the platform default
            // charset.
            titles.add(new String(Base64.decode(table.getJSONObject(i).getString("title"), Base64.DEFAULT)));
        }
        return titles;
    }

    /** The texts of the views with id under view, in order. */
    private static List<String> shown(View view, int id, List<String> texts) {
        // Depth-first in child order, so the result follows the views' order on screen; a matching
        // view is taken as a TextView and its children are not searched.
        if (view.getId() == id) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shown(((ViewGroup) view).getChildAt(i), id, texts);
            }
        }
        return texts;
    }

    private static Intent openCategory(String filter, String name) throws Exception {
        CategoriesActivity categories = Robolectric.buildActivity(CategoriesActivity.class).setup().get();
        settle();
        ((TextView) categories.findViewById(R.id.searchEditText)).setText(filter);
        View screen = categories.getWindow().getDecorView();
        // The filter works on its own thread.
        for (int i = 0; i < 200 && shown(screen, R.id.tv_category_title, new ArrayList<>()).size() != 1; i++) {
            settle();
        }
        // Asserting after the loop shows the actual titles if the filter never narrowed the list
        // to one.
        assertEquals(List.of(name), shown(screen, R.id.tv_category_title, new ArrayList<>()));
        Session.tapText(categories.getWindow().getDecorView(), name);
        return nextStarted();
    }

    @Test
    public void epgTwoShowsTheProgrammesOfTheChosenChannel() throws Exception {
        Session.signedIn();
        Intent intent = openCategory("spo", "Sports");
        assertEquals(EPGTwoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("cat_id"));

        EPGTwoActivity screen = Robolectric.buildActivity(EPGTwoActivity.class, intent).setup().get();
        settle();
        assertEquals("Sport Arena", ((TextView) screen.findViewById(R.id.tv_epg_two_name)).getText().toString());
        // The click goes to row 1's rl_epg view, not to the row itself, to choose the second
        // channel.
        Session.row(screen.recyclerView, 1).findViewById(R.id.rl_epg).performClick();
        settle();
        assertEquals("Goal TV", ((TextView) screen.findViewById(R.id.tv_epg_two_name)).getText().toString());
        assertEquals(programmes("202"), shown(screen.epgView, R.id.tv_listing_title, new ArrayList<>()));
        String time = shown(screen.epgView, R.id.tv_listing_time, new ArrayList<>()).get(0);
        // In 24-hour format a programme reads like "13:00 - 14:00".
        assertTrue(time, time.matches("\\d\\d:00 - \\d\\d:00"));
    }

    @Test
    public void epgOneShowsTheChosenChannelWithTwelveHourTimes() throws Exception {
        Context context = Session.signedIn();
        // commit writes synchronously, so both preferences are stored before the category is
        // opened.
        context.getSharedPreferences("streambox_sph", Context.MODE_PRIVATE).edit()
                .putInt("is_theme_epg", 1).putBoolean("time_format", false).commit();
        Intent intent = openCategory("news", "News");
        assertEquals(EPGOneActivity.class.getName(), intent.getComponent().getClassName());

        EPGOneActivity screen = Robolectric.buildActivity(EPGOneActivity.class, intent).setup().get();
        settle();
        assertEquals(List.of("News One", "World Report", "City Weather"), shown(screen.listingsView, R.id.tv_epg_title, new ArrayList<>()));
        assertEquals(programmes("101"), shown(screen.epgView, R.id.tv_listing_title, new ArrayList<>()));
        String time = shown(screen.epgView, R.id.tv_listing_time, new ArrayList<>()).get(0);
        // In 12-hour format a programme reads like "01:00 PM - 02:00 PM".
        assertTrue(time, time.matches("\\d\\d:00 [AP]M - \\d\\d:00 [AP]M"));

        Session.row(screen.listingsView, 1).findViewById(R.id.rl_epg).performClick();
        settle();
        // The chosen channel's header and programmes follow those shown before.
        List<String> titles = shown(screen.epgView, R.id.tv_listing_title, new ArrayList<>());
        // Only the tail of the titles is compared, because programmes shown before the click stay
        // in the view; with 30 titles and 10 for channel 102, positions 20 to 29 are checked.
        assertEquals(programmes("102"), titles.subList(titles.size() - programmes("102").size(), titles.size()));
    }
}
