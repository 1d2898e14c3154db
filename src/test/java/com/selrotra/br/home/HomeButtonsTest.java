/*
 * Clicks the buttons and tiles of two home themes and reads the class name of each activity they
 * start, with the activity package prefix cut off. On the OneUI home (theme 3) the categories
 * button first shows a dialog and starts nothing; once the dialog's third option is taken and
 * three seconds pass, the content buttons open their screens. The VUI home (theme 2) gets movie
 * and series dates stored first, and then each tile opens its screen. A last test opens the
 * notifications screen with no entries and leaves it with its back button.
 */
package com.selrotra.br.home;

import static com.selrotra.br.TestSupport.nextStarted;
import static com.selrotra.br.TestSupport.settle;
import static com.selrotra.br.home.Home.pass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import com.selrotra.br.R;
import com.selrotra.br.activity.NotificationsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The screens a home's buttons open. */
@RunWith(RobolectricTestRunner.class)
public class HomeButtonsTest {

    /**
     * Strips "com.selrotra.br.activity.", so a class in its setting package reads
     * "setting.SettingActivity"; nextStarted returns the Intent the click just started.
     */
    private static String opened(Activity home, int button) throws Exception {
        home.findViewById(button).performClick();
        settle();
        return nextStarted().getComponent().getClassName().replace("com.selrotra.br.activity.", "");
    }

    @Test
    public void oneUiButtonsOpenTheirScreensOnceLiveTvIsDownloaded() throws Exception {
        Activity home = Home.signedIn(3).get();
        assertEquals("NotificationsActivity", opened(home, R.id.btn_notifications));
        assertEquals("ProfileActivity", opened(home, R.id.btn_profile));
        assertEquals("setting.SettingActivity", opened(home, R.id.btn_settings));
        home.findViewById(R.id.categories).performClick();
        // A null Intent shows the first tap on categories started no activity.
        assertNull(nextStarted());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_third_option_text).performClick();
        settle();
        // Three seconds of looper time let the work started by the dialog end before the content
        // buttons are tried.
        pass(3000);
        assertEquals("CategoriesActivity", opened(home, R.id.categories));
        assertEquals("MultipleScreenActivity", opened(home, R.id.multi_screen));
        assertEquals("catchup.CatchUpActivity", opened(home, R.id.catch_up));
        assertEquals("LiveTvActivity", opened(home, R.id.live_tv));
    }

    @Test
    public void vuiTilesOpenTheirScreens() throws Exception {
        Activity home = Home.signedIn(2).get();
        // Stores dates for movies and series before any tile is clicked.
        home.getSharedPreferences("streambox_sph", 0).edit().putString("date_movies", "1").putString("date_series", "1").commit();
        String[] screens = {"NotificationsActivity", "LiveTvActivity", "catchup.CatchUpActivity", "MovieActivity",
                "SeriesActivity", "ProfileActivity", "CategoriesActivity", "MultipleScreenActivity", "RadioActivity",
                "setting.SettingActivity"};
        // tiles[i] must open screens[i], so both arrays must stay in the same order.
        int[] tiles = {R.id.notifications, R.id.live_tv, R.id.catchup, R.id.movies, R.id.series, R.id.profile,
                R.id.categories, R.id.multiscreen, R.id.radio, R.id.settings};
        for (int i = 0; i < tiles.length; i++) {
            assertEquals(screens[i], opened(home, tiles[i]));
        }
    }

    @Test
    public void notificationsWithoutEntriesShowThePlaceholder() {
        NotificationsActivity screen = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        assertEquals(View.GONE, screen.recyclerView.getVisibility());
        // The empty container holds a single child, the placeholder.
        assertEquals(1, screen.emptyContainer.getChildCount());
        screen.findViewById(R.id.back_button).performClick();
        assertEquals(true, screen.isFinishing());
    }
}
