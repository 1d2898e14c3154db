package com.selrotra.br.home;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.selrotra.br.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import utils.AppUtils;

/** The home a signed-in session opens: its own for a single stream, a playlist and local videos, else the theme's. */
@RunWith(RobolectricTestRunner.class)
public class OpenHomeTest {

    private String homeOf(String loginType, int theme) {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        activity.getSharedPreferences("streambox_sph", 0).edit()
                .putString("login_type", loginType).putInt("is_theme", theme).commit();
        AppUtils.openHome(activity);
        return TestSupport.nextStarted().getComponent().getClassName().replace("com.selrotra.br.activity.ui.", "");
    }

    @Test
    public void loginTypeAndThemeChooseTheHome() {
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
