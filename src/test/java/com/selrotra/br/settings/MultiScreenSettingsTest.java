/*
 * Checks the Multi-screen settings screen end to end. Picking the second layout in the chooser
 * dialog shows the controller row and its preview image. Saving stores the layout number and the
 * switch. A fresh MultipleScreenActivity then opens that layout directly, with no dialog asking
 * for one.
 */
package com.selrotra.br.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.selrotra.br.R;
import com.selrotra.br.activity.MultipleScreenActivity;
import com.selrotra.br.activity.setting.SettingMultiScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class MultiScreenSettingsTest {

    @Test
    public void theChosenLayoutIsPreviewedSavedAndOpensMultiScreenWithoutAsking() throws Exception {
        SettingMultiScreenActivity screen = Grid.screen("Multi-screen");
        screen.findViewById(R.id.button_choose_screen).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_screen_layout_2).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llMultiController).getVisibility());
        // getCreatedFromResId reports the resource the drawable was loaded from, so this ties the
        // preview to one resource.
        assertEquals(2131231730, shadowOf(screen.iv_multi_screen.getDrawable()).getCreatedFromResId());

        screen.findViewById(R.id.switch_split_png).performClick();
        screen.findViewById(R.id.button_save).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(screen.isFinishing());
        // The defaults differ from the expected values, 5 against 2 and true against false, so
        // keys that were never written fail.
        assertEquals(2, screen.getSharedPreferences("streambox_sph", 0).getInt("screen_data", 5));
        assertFalse(screen.getSharedPreferences("streambox_sph", 0).getBoolean("is_screen", true));

        // Clears the dialogs recorded so far, the layout chooser included, so the null check below
        // sees only dialogs the new activity shows.
        ShadowDialog.reset();
        MultipleScreenActivity multi = Robolectric.buildActivity(MultipleScreenActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        // With layout 2 saved, the bottom row shows but its third and fourth parts stay gone.
        assertEquals(View.VISIBLE, multi.findViewById(R.id.bottomRow).getVisibility());
        assertEquals(View.GONE, multi.findViewById(R.id.part3).getVisibility());
        assertEquals(View.GONE, multi.findViewById(R.id.part4).getVisibility());
    }
}
