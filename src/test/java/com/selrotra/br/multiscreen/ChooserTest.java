/*
 * Tests SelectPlayerActivity, the chooser grid that leads to each sign-in or content screen. The
 * grid's entries depend on preference flags and on whether the device is a TV. Each option starts
 * its screen with a "from" extra and usually finishes the chooser. Back either leaves at once or
 * asks first through the shared exit dialog.
 */
package com.selrotra.br.multiscreen;

import static com.selrotra.br.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.widget.TextView;

import com.selrotra.br.R;
import com.selrotra.br.activity.AddPlaylistActivity;
import com.selrotra.br.activity.AddSingleURLActivity;
import com.selrotra.br.activity.DownloadActivity;
import com.selrotra.br.activity.SelectPlayerActivity;
import com.selrotra.br.activity.SignInActivity;
import com.selrotra.br.activity.SignInDeviceActivity;
import com.selrotra.br.activity.WebActivity;
import com.selrotra.br.activity.ui.LocalStorageActivity;
import com.selrotra.br.browse.Session;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.adapters.MultiTypeAdapter;
import app.models.MenuItem;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class ChooserTest {

    /**
     * Titles come from the adapter's items, not from views, so entries that are not laid out still
     * count.
     */
    private static List<String> titles(SelectPlayerActivity chooser) {
        RecyclerView grid = chooser.findViewById(R.id.playerRecycler);
        List<String> titles = new ArrayList<>();
        for (Object item : ((MultiTypeAdapter) grid.getAdapter()).items) {
            titles.add(((MenuItem) item).title);
        }
        return titles;
    }

    @Test
    public void eachOptionOpensItsScreen() throws Exception {
        // Each row gives a title, the expected activity and the expected "from" extra. The null
        // marks Downloads, which starts without that extra and is the only option that leaves the
        // chooser open.
        String[][] options = {
                {"Xtream Codes login", SignInActivity.class.getName(), "xtream"},
                {"Stream server login", SignInActivity.class.getName(), "stream"},
                {"M3U playlist", AddPlaylistActivity.class.getName(), ""},
                {"Device ID login", SignInDeviceActivity.class.getName(), ""},
                {"Single stream", AddSingleURLActivity.class.getName(), ""},
                {"Sign in", SignInActivity.class.getName(), ""},
                {"Downloads", DownloadActivity.class.getName(), null},
                {"Local storage", LocalStorageActivity.class.getName(), ""}};
        // Comparing the count with the grid's size fails the test when the grid gains an entry
        // that this table does not cover.
        int shown = 0;
        for (String[] option : options) {
            shown++;
            SelectPlayerActivity chooser = Robolectric.buildActivity(SelectPlayerActivity.class).setup().get();
            Session.tapText(chooser.findViewById(R.id.playerRecycler), option[0]);
            Intent next = nextStarted();
            assertEquals(option[0], option[1], next.getComponent().getClassName());
            assertEquals(option[0], option[2], next.getStringExtra("from"));
            assertEquals(option[0], option[2] != null, chooser.isFinishing());
        }
        assertEquals(titles(Robolectric.buildActivity(SelectPlayerActivity.class).setup().get()).size(), shown);
        // After the loop login_type reads "videos"; which option stored it is not checked.
        assertEquals("videos", RuntimeEnvironment.getApplication().getSharedPreferences("streambox_sph", Context.MODE_PRIVATE)
                .getString("login_type", ""));
    }

    @Test
    public void theGridOffersWhatThePreferencesAllow() {
        // With these three flags false, Xtream, Single stream and Local storage drop out, and
        // "Sign in" comes last, after Downloads.
        RuntimeEnvironment.getApplication().getSharedPreferences("streambox_sph", Context.MODE_PRIVATE).edit()
                .putBoolean("select_xui", false).putBoolean("select_single", false).putBoolean("is_local_storage", false).commit();
        assertEquals(List.of("Stream server login", "M3U playlist", "Device ID login", "Downloads", "Sign in"),
                titles(Robolectric.buildActivity(SelectPlayerActivity.class).setup().get()));
    }

    @Test
    public void onTvLocalStorageIsNotOfferedAndBackLeaves() {
        Context context = RuntimeEnvironment.getApplication();
        // In television mode Local storage is withheld and back finishes at once, with no dialog.
        shadowOf((UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE)).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        SelectPlayerActivity chooser = Robolectric.buildActivity(SelectPlayerActivity.class).setup().get();
        assertFalse(titles(chooser).contains("Local storage"));
        chooser.onBackPressed();
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void termsOpenTheTermsPageAndBackAsksBeforeLeaving() {
        SelectPlayerActivity chooser = Robolectric.buildActivity(SelectPlayerActivity.class).setup().get();
        // sett_close opens the terms page in WebActivity, titled with the terms_of_use string.
        chooser.findViewById(R.id.sett_close).performClick();
        Intent terms = nextStarted();
        assertEquals(WebActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals("https://domain.com/terms.php", terms.getStringExtra("web_url"));
        assertEquals(chooser.getString(R.string.terms_of_use), terms.getStringExtra("page_title"));

        // Outside TV mode back only raises the exit dialog; the chooser finishes once its third
        // option is pressed.
        chooser.onBackPressed();
        assertFalse(chooser.isFinishing());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals(chooser.getString(R.string.text_exit), ((TextView) ask.findViewById(R.id.dialog_content)).getText().toString());
        ask.findViewById(R.id.dialog_third_option_text).performClick();
        assertTrue(chooser.isFinishing());
    }
}
