/*
 * Checks that the General screen saves its three switches, the text typed into edt_epg_url and a
 * movie limit of 30 picked in a dialog, and that a fresh LauncherActivity then respects them. The
 * saved values are read back from the streambox_sph and streambox_json stores. The new launcher
 * must leave its player null and go on to SignInActivity.
 */
package com.selrotra.br.settings;

import static com.selrotra.br.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;

import com.selrotra.br.R;
import com.selrotra.br.activity.LauncherActivity;
import com.selrotra.br.activity.SignInActivity;
import com.selrotra.br.activity.setting.SettingGeneralActivity;
import com.selrotra.br.browse.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class GeneralSettingsTest {

    @Test
    public void savedGeneralSettingsAreStoredAndTheSplashPlaysNoSound() throws Exception {
        SettingGeneralActivity screen = Grid.screen("General");
        screen.findViewById(R.id.switch_on_off).performClick();
        screen.findViewById(R.id.switch_on_off1).performClick();
        screen.findViewById(R.id.switch_on_off2).performClick();
        ((EditText) screen.findViewById(R.id.edt_epg_url)).setText("MyAgent/1.0");
        screen.findViewById(R.id.button_movies).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Session.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "30");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_ok).performClick();
        assertEquals("30", screen.tv_movie_data.getText().toString());

        screen.findViewById(R.id.button_save).performClick();
        // The clock is moved 500 ms before the finish is checked, so save work posted with a delay
        // of up to that has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(screen.isFinishing());
        SharedPreferences prefs = screen.getSharedPreferences("streambox_sph", 0);
        assertEquals("MyAgent/1.0", prefs.getString("agent_name", ""));
        assertTrue(prefs.getBoolean("is_autoplay_epg", false));
        assertFalse(prefs.getBoolean("splash_audio", true));
        // Each default is the opposite of the expected value, so a key that was never written
        // fails.
        assertEquals(30, prefs.getInt("movie_limit", 20));
        assertTrue(screen.getSharedPreferences("streambox_json", 0).getBoolean("is_categories_order", false));

        // Built fresh, so it reads the preferences just saved; with splash_audio false it must
        // leave its player field null.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertNull(launcher.player);
        assertEquals(SignInActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
