/*
 * Stores a login type and a theme, calls AppUtils.openHome from a bare Activity, and builds the
 * activity it starts. The test's table covers the login types that choose their own home (checked
 * with theme 6) and themes 0 to 7 for other logins. For each home it checks that the content view
 * holds exactly one child, which shows the layout was set.
 */
package com.selrotra.br.home;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.selrotra.br.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import utils.AppUtils;

/** The home a session opens, with its layout: its own for a single stream, a playlist and local videos, else the theme's. */
@RunWith(RobolectricTestRunner.class)
public class OpenHomeTest {

    private String homeOf(String loginType, int theme) throws Exception {
        // Only created, not shown: it supplies the preferences and the context from which openHome
        // starts the home.
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        activity.getSharedPreferences("streambox_sph", 0).edit()
                .putString("login_type", loginType).putInt("is_theme", theme).commit();
        AppUtils.openHome(activity);
        Intent home = TestSupport.nextStarted();
        // The class comes from the started Intent, so whichever home openHome picks is built and
        // run through setup.
        Activity opened = Robolectric.buildActivity(Class.forName(home.getComponent().getClassName()).asSubclass(Activity.class), home).setup().get();
        assertEquals(1, ((ViewGroup) opened.findViewById(android.R.id.content)).getChildCount());
        // Cuts the ui package prefix so the test compares simple class names.
        return home.getComponent().getClassName().replace("com.selrotra.br.activity.ui.", "");
    }

    @Test
    public void loginTypeAndThemeChooseTheHomeAndItsLayoutShows() throws Exception {
        assertEquals("SingleStreamActivity", homeOf("single_stream", 6));
        assertEquals("PlaylistActivity", homeOf("playlist", 6));
        assertEquals("LocalStorageActivity", homeOf("videos", 6));
        assertEquals("GlossyActivity", homeOf("stream", 0));
        assertEquals("VUIActivity", homeOf("stream", 2));
        assertEquals("OneUIActivity", homeOf("one_ui", 3));
        assertEquals("BlackPantherActivity", homeOf("stream", 4));
        assertEquals("HalloweenUIActivity", homeOf("one_ui", 5));
        assertEquals("ChristmasUIActivity", homeOf("stream", 6));
        assertEquals("MovieUIActivity", homeOf("stream", 7));
    }
}
