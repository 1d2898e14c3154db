/*
 * Downloads catalogue sections from home tiles and checks what follows: the stored JSON and
 * counts, the "Last updated" label, the progress view and the toast. A failure is caused by
 * storing a wrong password, after which the server's message is toasted and nothing is stored.
 * Another test opens a second home after a download and checks that it shows the stored counts and
 * rechecks the login. The last test sets up a refresh through provisioning and counts the toasts
 * it raises.
 */
package com.selrotra.br.home;

import static com.selrotra.br.TestSupport.settle;
import static com.selrotra.br.home.Home.pass;
import static com.selrotra.br.home.Home.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.media.session.w_2;
import android.view.View;
import android.widget.Toast;

import com.selrotra.br.R;
import com.selrotra.br.TestSupport;
import com.selrotra.br.activity.ProvisioningActivity;
import com.selrotra.br.activity.ui.BlackPantherActivity;
import com.selrotra.br.activity.ui.GlossyActivity;
import com.selrotra.br.activity.ui.HalloweenUIActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import utils.AppUtils;

/** A catalogue section downloaded from a home's tile, its label, its failure and its count. */
@RunWith(RobolectricTestRunner.class)
public class SectionDownloadTest {

    @Test
    public void liveTileDownloadsTheSectionAndShowsItsDate() throws Exception {
        BlackPantherActivity home = (BlackPantherActivity) Home.signedIn(4).get();
        // Before any download the live update label is empty.
        assertEquals("", text(home, R.id.txt_update_tv));
        home.findViewById(R.id.live_tv).performClick();
        settle();
        // Progress shows while the download runs; three seconds of looper time let it end.
        assertEquals(View.VISIBLE, home.findViewById(R.id.m_bt_layout).getVisibility());
        pass(3000);
        SharedPreferences store = home.getSharedPreferences("streambox_json", Context.MODE_PRIVATE);
        // After the download the store holds 10 live entries and the category JSON, which starts
        // with "[" as an array.
        assertEquals(10, store.getInt("live_size_all", 0));
        assertTrue(store.getString("json_live_cat", "").startsWith("["));
        assertEquals("Last updated: " + AppUtils.formatDate(new w_2(home).r("date_tv")), text(home, R.id.txt_update_tv));
        assertEquals(View.GONE, home.findViewById(R.id.m_bt_layout).getVisibility());
        assertEquals(home.getString(R.string.title_request_completed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedDownloadShowsTheServersMessage() throws Exception {
        BlackPantherActivity home = (BlackPantherActivity) Home.signedIn(4).get();
        // The wrong password is stored after sign-in, so only the series request made next fails.
        home.getSharedPreferences("streambox_sph", Context.MODE_PRIVATE).edit().putString("password", "wrong").commit();
        home.findViewById(R.id.series).performClick();
        settle();
        pass(3000);
        assertEquals("Please try again", ShadowToast.getTextOfLatestToast());
        // On failure the label stays empty, the progress view is hidden and no series JSON is
        // stored.
        assertEquals("", text(home, R.id.txt_update_tv_series));
        assertEquals(View.GONE, home.findViewById(R.id.progressbar_tv_series).getVisibility());
        assertNull(home.getSharedPreferences("streambox_json", Context.MODE_PRIVATE).getString("json_series", null));
    }

    @Test
    public void anOpenedHomeShowsTheStoredCountsAndRechecksTheLogin() throws Exception {
        Activity first = Home.signedIn(5).get();
        first.findViewById(R.id.series).performClick();
        settle();
        pass(3000);
        // Expired is stored before a second home opens; that home reads "Active" again, so it
        // checked the login anew.
        first.getSharedPreferences("streambox_sph", Context.MODE_PRIVATE).edit().putString("status", "Expired").commit();
        HalloweenUIActivity home = Robolectric.buildActivity(HalloweenUIActivity.class).setup().get();
        settle();
        // The counts come from stored data: 4 series from the download above and 0 live because
        // live was never downloaded.
        assertEquals("4", text(home, R.id.tv_series_count));
        assertEquals("0", text(home, R.id.tv_live_count));
        assertEquals("Active", home.getSharedPreferences("streambox_sph", Context.MODE_PRIVATE).getString("status", ""));
    }

    @Test
    public void aRefreshDownloadsEachSectionOnce() throws Exception {
        // The app opened again later (its first loads done), with a changed movie catalogue:
        // provisioning's update sets the refresh.
        AppUtils.startupDone = true;
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("streambox_sph", 0).edit().putInt("is_theme", 0).putString("date_movies", "1").commit();
        context.getSharedPreferences("streambox_json", 0).edit()
                .putString("update_date", "01-01-2020 00:00:00").putInt("movie_size_all", 1).commit();
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        // The toast count before provisioning is kept so only toasts raised by this refresh are
        // counted.
        int before = shown.size();
        Robolectric.buildActivity(ProvisioningActivity.class, new Intent(context, ProvisioningActivity.class)
                .putExtra("any_name", "Demo").putExtra("user", "demo").putExtra("pass", "demo1234")
                .putExtra("url_primary", TestSupport.server()).putExtra("url_alternate", "").putExtra("is_xui", true)).setup();
        settle();
        pass(600);
        GlossyActivity home = (GlossyActivity) Home.started().get();
        // Ten seconds of looper time give every section's refresh time to end.
        pass(10000);
        int updated = 0;
        for (Toast toast : shown.subList(before, shown.size())) {
            // The toast's text is read from its shadow by reflection and compared with the string
            // resource 2131886116; each match adds 1.
            updated += home.getString(2131886116).equals(ReflectionHelpers.getField(Shadow.extract(toast), "text")) ? 1 : 0;
        }
        // Exactly 3 matches means each of the three sections was refreshed and reported once in
        // those ten seconds.
        assertEquals(3, updated);
    }
}
