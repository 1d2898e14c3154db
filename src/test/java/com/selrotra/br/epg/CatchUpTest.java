/*
 * Follows the catch-up path from category to channel to archived programme to player, and checks
 * how the archive list is built. Each screen is built from the Intent the one before it started,
 * read with nextStarted, so the tests follow the real navigation chain. The other tests open a
 * channel's archive directly and check that only archived programmes are listed, that they are
 * grouped into one date chip per day, and that a programme crossing midnight keeps its length.
 * Expected times and labels are computed from the current clock in whole hours, because the
 * server's programme table is laid out relative to now.
 */
package com.selrotra.br.epg;

import static com.selrotra.br.TestSupport.nextStarted;
import static com.selrotra.br.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.media3.common.Player;
import androidx.recyclerview.widget.RecyclerView;

import com.selrotra.br.R;
import com.selrotra.br.TestSupport;
import com.selrotra.br.activity.catchup.CatchUpActivity;
import com.selrotra.br.activity.catchup.CatchUpEpgActivity;
import com.selrotra.br.activity.catchup.CatchUpLiveActivity;
import com.selrotra.br.activity.player.PlayerSingleURLActivity;
import com.selrotra.br.browse.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.models.ArchiveEpgItem;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class CatchUpTest {

    /**
     * One hour in milliseconds, used to round the clock down to a whole hour and to step through
     * hours.
     */
    private static final long HOUR = 3600000L;


    /**
     * Builds the archive screen with the same three extras the channel screen puts in the Intent
     * it starts, so the tests can open any channel without tapping through.
     */
    private static CatchUpEpgActivity programmesOf(String streamId, String name) {
        Intent intent = new Intent().putExtra("stream_id", streamId).putExtra("stream_name", name).putExtra("stream_icon", "");
        return Robolectric.buildActivity(CatchUpEpgActivity.class, intent).setup().get();
    }

    /**
     * Reads only the attached child views, so it returns the rows currently laid out, not every
     * adapter item; callers scroll first when they need later rows.
     */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    @Test
    public void anArchivedProgrammePlaysThroughItsTimeshiftUrl() throws Exception {
        Session.signedIn();
        CatchUpActivity categories = Robolectric.buildActivity(CatchUpActivity.class).setup().get();
        // settle lets the category load finish before a title is tapped.
        settle();
        Session.tapText(categories.findViewById(R.id.root_layout), "News");
        Intent live = nextStarted();
        assertEquals(CatchUpLiveActivity.class.getName(), live.getComponent().getClassName());

        CatchUpLiveActivity channels = Robolectric.buildActivity(CatchUpLiveActivity.class, live).setup().get();
        settle();
        Session.tapText(channels.findViewById(R.id.root_layout), "News One");
        Intent archive = nextStarted();
        assertEquals(CatchUpEpgActivity.class.getName(), archive.getComponent().getClassName());
        assertEquals("101", archive.getStringExtra("stream_id"));

        CatchUpEpgActivity screen = Robolectric.buildActivity(CatchUpEpgActivity.class, archive).setup().get();
        settle();
        RecyclerView list = screen.findViewById(R.id.rv_catch_up_epg);
        Session.row(list, 0).performClick();
        Intent play = nextStarted();
        assertEquals(PlayerSingleURLActivity.class.getName(), play.getComponent().getClassName());
        ArchiveEpgItem first = (ArchiveEpgItem) screen.dayItems.get(0);
        // The expected timeshift URL uses the first programme's startTime with its date-time space
        // replaced by ':', so a start of "YYYY-MM-DD 10:00" becomes "YYYY-MM-DD:10:00"; duration
        // is 60 because every programme lasts one hour.
        String url = TestSupport.server() + "streaming/timeshift.php?username=demo&password=demo1234&stream=101&start="
                + first.startTime.replace(' ', ':') + "&duration=60";
        assertEquals(url, play.getStringExtra("channel_url"));
        assertEquals(((TextView) Session.row(list, 0).findViewById(R.id.tv_catch_up_title)).getText(),
                play.getStringExtra("channel_title"));

        Robolectric.buildActivity(PlayerSingleURLActivity.class, play).setup();
        Player player = PlayerSingleURLActivity.exoPlayer;
        // Polls for up to 300 settle rounds until the player is ready; a player error also ends
        // the wait, so a load failure shows up at the assertions below instead of running all 300
        // rounds.
        for (int i = 0; i < 300 && player.getPlaybackState() < Player.STATE_READY && player.getPlayerError() == null; i++) {
            settle();
        }
        assertEquals(url, player.getCurrentMediaItem().localConfiguration.uri.toString());
        // The archive's tone loads and plays (to its end once the clock has moved on).
        assertTrue(player.getPlaybackState() == Player.STATE_READY || player.getPlaybackState() == Player.STATE_ENDED);
    }

    @Test
    public void onlyProgrammesWithAnArchiveAreListed() throws Exception {
        Session.signedIn();
        CatchUpEpgActivity screen = programmesOf("101", "News One");
        settle();
        // The stand-in's table runs a day past now; the archive ends with the programme that ended last.
        RecyclerView list = screen.findViewById(R.id.rv_catch_up_epg);
        // Scrolling to the last item lays out its row, which texts needs, since it only sees
        // attached rows.
        list.scrollToPosition(screen.dayItems.size() - 1);
        settle();
        // The last archived programme ends at the current whole hour, so a run at 14:37 expects
        // the last row to end in " - 14:00".
        String lastEnd = new SimpleDateFormat("HH:00", Locale.getDefault()).format(new Date());
        List<String> times = texts(list, R.id.tv_catch_up_time);
        // The actual text is passed as the message so a failure shows what was displayed.
        assertTrue(times.get(times.size() - 1), times.get(times.size() - 1).endsWith(" - " + lastEnd));

        // Channel 202 has no archive, so the empty view is shown and no date chip is created.
        CatchUpEpgActivity none = programmesOf("202", "Goal TV");
        settle();
        assertEquals(View.VISIBLE, none.findViewById(R.id.fl_catch_up_epg_empty).getVisibility());
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.recycler_view_dates)).getChildCount());
    }

    @Test
    public void programmesAreGroupedByDay() throws Exception {
        Session.signedIn();
        CatchUpEpgActivity screen = programmesOf("101", "News One");
        settle();
        // News One keeps three days: one chip per day the archived programmes start on.
        SimpleDateFormat label = new SimpleDateFormat("MMM dd", Locale.getDefault());
        // Integer division drops the minutes, so 10:45 in milliseconds becomes 10:00.
        long hour = System.currentTimeMillis() / HOUR * HOUR;
        List<String> days = new ArrayList<>();
        // Walks every hour start in the 72 hours before the current hour and keeps each day label
        // once, in order; at 10:00 this runs from three days ago at 10:00 to today at 09:00,
        // giving four labels, while at 00:00 it gives three.
        for (long t = hour - 72 * HOUR; t < hour; t += HOUR) {
            String day = label.format(new Date(t)).toUpperCase();
            if (!days.contains(day)) {
                days.add(day);
            }
        }
        RecyclerView dates = screen.findViewById(R.id.recycler_view_dates);
        assertEquals(days, texts(dates, R.id.tv_local_tag));

        // Chip 1 is the first full day: at 10:00 it is the day 48 hours back, at 00:00 also the
        // day 48 hours back, so every item must start on that date and the day holds 24 hourly
        // programmes from 00:00.
        Session.row(dates, 1).performClick();
        settle();
        RecyclerView list = screen.findViewById(R.id.rv_catch_up_epg);
        assertEquals(24, list.getAdapter().getItemCount());
        assertEquals("00:00 - 01:00", texts(list, R.id.tv_catch_up_time).get(0));
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(hour - 48 * HOUR));
        for (Object item : screen.dayItems) {
            assertTrue(((ArchiveEpgItem) item).startTime.startsWith(day));
        }
    }

    @Test
    public void aProgrammeAcrossMidnightKeepsItsLength() throws Exception {
        Session.signedIn();
        CatchUpEpgActivity screen = programmesOf("101", "News One");
        settle();
        Session.row(screen.findViewById(R.id.recycler_view_dates), 1).performClick();
        settle();
        RecyclerView list = screen.findViewById(R.id.rv_catch_up_epg);
        // Row 23 is the 23:00 programme of a full day, whose end falls on the next day's 00:00.
        list.scrollToPosition(23);
        // Lays out after scrolling so row 23 is attached before Session.row reads it.
        TestSupport.settleAndLayOut();
        assertEquals("23:00 - 00:00", ((TextView) Session.row(list, 23).findViewById(R.id.tv_catch_up_time)).getText().toString());
        Session.row(list, 23).performClick();
        // The end wraps to 00:00, yet the duration in the URL must still be 60 minutes.
        assertTrue(nextStarted().getStringExtra("channel_url").endsWith("&duration=60"));
    }
}
