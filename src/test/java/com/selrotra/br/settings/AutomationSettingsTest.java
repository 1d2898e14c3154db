/*
 * Checks that the Auto update screen stores its choices and that a later sign-in obeys them. The
 * screen is reached through the settings grid, movie updates are switched off, a six-hour interval
 * is picked in the dialog and the choices are saved. ProvisioningActivity then signs in against
 * the test server with the last update set seven hours back, and only the live data must be
 * refreshed.
 */
package com.selrotra.br.settings;

import static com.selrotra.br.TestSupport.server;
import static com.selrotra.br.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.selrotra.br.R;
import com.selrotra.br.activity.ProvisioningActivity;
import com.selrotra.br.activity.setting.SettingAutomationActivity;
import com.selrotra.br.browse.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class AutomationSettingsTest {

    @Test
    public void savedAutomationIsStoredAndTheNextSyncSkipsMovies() throws Exception {
        SettingAutomationActivity screen = Grid.screen("Auto update");
        screen.findViewById(R.id.switch_auto_update_movie).performClick();
        screen.findViewById(R.id.button_choose_time).performClick();
        // The looper is idled before the dialog is looked up, so work posted by the click has run.
        shadowOf(Looper.getMainLooper()).idle();
        Session.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "6 Hours");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_ok).performClick();
        assertEquals("6 Hours", screen.tv_hours.getText().toString());
        screen.findViewById(R.id.button_save).performClick();
        assertTrue(screen.isFinishing());
        SharedPreferences prefs = screen.getSharedPreferences("streambox_sph", 0);
        // The defaults are the opposite of the expected values, so a key that was never written
        // fails the assertion.
        assertFalse(prefs.getBoolean("auto_update_movies", true));
        assertEquals(6, prefs.getInt("add_data", 5));

        // Seven hours after the last update, signing in again refreshes live TV but not movies.
        prefs.edit().putString("date_tv", "1").putString("date_movies", "1").commit();
        // The last update is written seven hours back (7 × 3,600,000 ms), past the six-hour
        // interval saved above, in dd-MM-yyyy HH:mm:ss form; both lists start as "[]", so a
        // refresh shows as a change.
        screen.getSharedPreferences("streambox_json", 0).edit().putString("json_live", "[]").putString("json_movie", "[]")
                .putString("update_date", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date(System.currentTimeMillis() - 7 * 3600000L)))
                .commit();
        Intent intent = new Intent(screen, ProvisioningActivity.class).putExtra("any_name", "Demo").putExtra("user", "demo")
                .putExtra("pass", "demo1234").putExtra("url_primary", server()).putExtra("url_alternate", "").putExtra("is_xui", true);
        Robolectric.buildActivity(ProvisioningActivity.class, intent).setup();
        settle();
        SharedPreferences store = screen.getSharedPreferences("streambox_json", 0);
        assertNotEquals("[]", store.getString("json_live", "[]"));
        // The default here is "" rather than "[]", so a removed movie list also fails.
        assertEquals("[]", store.getString("json_movie", ""));
    }
}
