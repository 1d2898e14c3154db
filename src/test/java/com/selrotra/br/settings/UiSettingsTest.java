/*
 * Tests the Interface settings screen under two stored themes, set through the is_theme integer
 * before the screen opens. Theme 6 shows the snow-fall switch and leads to ChristmasUIActivity,
 * while theme 4 shows the page changer and hides that switch. Saving, or changing a page, sets the
 * static AppConfig flags needsRecreate and themeChanged. The settings grid reads these when it
 * resumes, so their values carry across activities within a test.
 */
package com.selrotra.br.settings;

import static com.selrotra.br.TestSupport.nextStarted;
import static com.selrotra.br.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.selrotra.br.R;
import com.selrotra.br.activity.setting.SettingActivity;
import com.selrotra.br.activity.setting.SettingUIActivity;
import com.selrotra.br.activity.ui.ChristmasUIActivity;
import com.selrotra.br.browse.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import androidx.nemosofts.theme.ThemeEngine;
import config.AppConfig;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class UiSettingsTest {

    @Test
    public void savedSwitchesAreStoredAndTheChristmasHomeStopsTheSnow() throws Exception {
        Context context = Session.signedIn();
        context.getSharedPreferences("streambox_sph", 0).edit().putInt("is_theme", 6).commit();
        SettingUIActivity screen = Grid.screen("Interface");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.switch_snow_fall_effect).getVisibility());
        // Both clicked switches flip from on to off. Card title is not clicked yet is still stored
        // as true, so saving writes every switch, not only the changed ones.
        screen.findViewById(R.id.switch_cast).performClick();
        screen.findViewById(R.id.switch_snow_fall_effect).performClick();
        screen.findViewById(R.id.button_save).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(screen.isFinishing());
        assertTrue(AppConfig.needsRecreate);
        SharedPreferences prefs = context.getSharedPreferences("streambox_sph", 0);
        assertFalse(prefs.getBoolean("ui_cast", true));
        assertTrue(prefs.getBoolean("ui_card_title", false));
        assertFalse(prefs.getBoolean("switch_snow_fall", true));

        // With snow turned off, the Christmas home must hide the view with this resource id once
        // it has settled.
        ChristmasUIActivity home = Robolectric.buildActivity(ChristmasUIActivity.class).setup().get();
        settle();
        assertEquals(View.GONE, home.findViewById(2131362916).getVisibility());
    }

    @Test
    public void aThemePageButtonChangesThePageAndTheGridRecreatesInIt() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("streambox_sph", 0).edit().putInt("is_theme", 4).commit();
        // The grid is kept as a controller so it can be paused and resumed in place later.
        ActivityController<SettingActivity> grid = Robolectric.buildActivity(SettingActivity.class).setup();
        Grid.tap(grid.get(), "Interface");
        // Robolectric does not launch started activities by itself, so the recorded intent is used
        // to build SettingUIActivity.
        SettingUIActivity screen = Robolectric.buildActivity(SettingUIActivity.class, nextStarted()).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_theme_changer).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.switch_snow_fall_effect).getVisibility());

        // Tapping the page-2 button stores the page at once, with no save click, and raises
        // themeChanged.
        screen.findViewById(R.id.tv_theme_button_2).performClick();
        assertEquals(2, new ThemeEngine(context).getThemePage());
        assertTrue(AppConfig.themeChanged);

        SettingActivity before = grid.get();
        // Pausing and resuming let the grid notice themeChanged, and idling the looper runs the
        // recreate. Afterwards the old instance is destroyed, the flag is cleared and
        // needsRecreate is set.
        grid.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(before.isDestroyed());
        assertFalse(AppConfig.themeChanged);
        assertTrue(AppConfig.needsRecreate);
        View background = grid.get().findViewById(R.id.main_bg_color);
        // The new instance's background is created from bg_theme_two, matching page 2.
        assertEquals(R.drawable.bg_theme_two, shadowOf(background.getBackground()).getCreatedFromResId());
    }
}
