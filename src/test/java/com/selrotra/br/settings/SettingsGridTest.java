/*
 * Checks how SettingActivity builds its entry list from stored state. The inputs are login_type in
 * the streambox_sph preferences, the UI mode and the size of the cache directory. Each test writes
 * its state before Grid.open, because the list is built when the grid opens. Entries are read by
 * position in settingItemArrayList, so the indices used here depend on which entries are present.
 */
package com.selrotra.br.settings;

import static com.selrotra.br.TestSupport.nextStarted;
import static com.selrotra.br.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import com.selrotra.br.R;
import com.selrotra.br.activity.setting.SettingActivity;
import com.selrotra.br.activity.setting.SettingFormatActivity;
import com.selrotra.br.activity.setting.SettingTimeFormatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class SettingsGridTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theGridShowsTheModesEntriesAndATapOpensTheEntrysScreen() {
        // commit writes synchronously, so the value is in place before the grid reads it.
        context.getSharedPreferences("streambox_sph", 0).edit().putString("login_type", "stream").commit();
        SettingActivity grid = Grid.open();
        // A stream login shows the full list of 15 entries.
        assertEquals(15, grid.adapter.getItemCount());
        Grid.tap(grid, "Stream format");
        assertEquals(SettingFormatActivity.class.getName(), nextStarted().getComponent().getClassName());

        // A playlist has no stream format, automation or profile: the entries after them move up.
        context.getSharedPreferences("streambox_sph", 0).edit().putString("login_type", "playlist").commit();
        grid = Grid.open();
        // 15 minus the three entries a playlist lacks gives 12, and Time format moves up to index
        // 3.
        assertEquals(12, grid.adapter.getItemCount());
        assertEquals("Time format", grid.settingItemArrayList.get(3).title);
        Grid.tap(grid, "Time format");
        assertEquals(SettingTimeFormatActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aTvHasNoPrivacyPolicyEntryAndNoBackButton() {
        UiModeManager uiMode = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        // Switching the UI mode to television before opening the grid removes one entry, so 15
        // becomes 14.
        shadowOf(uiMode).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        SettingActivity grid = Grid.open();
        assertEquals(14, grid.adapter.getItemCount());
        assertEquals("Notifications", grid.settingItemArrayList.get(7).title);
        assertEquals(View.GONE, grid.findViewById(R.id.button_back).getVisibility());
    }

    @Test
    public void clearCacheEmptiesTheCacheAndShowsZero() throws Exception {
        // The file sits inside a subdirectory, so the size shown must include nested files. Its 3
        // * 1024 * 1024 bytes display as "3.0 MB".
        File cached = new File(context.getCacheDir(), "posters/p1.png");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[3 * 1024 * 1024]);
        }
        SettingActivity grid = Grid.open();
        assertEquals("3.0 MB", grid.settingItemArrayList.get(9).subtitle);

        Grid.tap(grid, "Clear cache");
        // settle lets the clearing finish. Afterwards the file is gone, the subtitle reads "0 MB"
        // with no decimal, unlike "3.0 MB", and the progress dialog has been dismissed.
        settle();
        assertFalse(cached.exists());
        assertEquals("0 MB", grid.settingItemArrayList.get(9).subtitle);
        assertFalse(grid.progressDialog.isShowing());
    }
}
