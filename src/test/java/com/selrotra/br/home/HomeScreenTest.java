/*
 * Covers what a home shows besides its downloads: a refresh started during provisioning, sign-out
 * from the Christmas home, its snowfall switch, the movie home's poster rotation and tile tints,
 * and the promo and exit dialogs. Several tests set static AppConfig fields or stored preferences
 * before the home opens, since the home reads them when it starts. Delayed work is driven with
 * Home.pass, and dialogs are reached through ShadowDialog.getLatestDialog.
 */
package com.selrotra.br.home;

import static com.selrotra.br.TestSupport.nextStarted;
import static com.selrotra.br.TestSupport.server;
import static com.selrotra.br.TestSupport.settle;
import static com.selrotra.br.home.Home.pass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.media.session.w_2;
import android.view.KeyEvent;
import android.view.View;

import com.jetradarmobile.snowfall.SnowfallView;
import com.selrotra.br.R;
import com.selrotra.br.activity.ProvisioningActivity;
import com.selrotra.br.activity.SignInActivity;
import com.selrotra.br.activity.ui.BlackPantherActivity;
import com.selrotra.br.activity.ui.ChristmasUIActivity;
import com.selrotra.br.activity.ui.MovieUIActivity;

import config.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import utils.AppUtils;

/** What a home shows besides its downloads: refreshes, sign-out, promo, snow, posters, leaving. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void aBackgroundUpdateIsShownOnTheHomeItOpens() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A stored date_tv, a live count of 1 and an old update_date describe a device that
        // downloaded before; after provisioning the count reads 10.
        context.getSharedPreferences("streambox_sph", 0).edit().putInt("is_theme", 4).putString("date_tv", "1").commit();
        context.getSharedPreferences("streambox_json", 0).edit()
                .putString("update_date", "01-01-2020 00:00:00").putInt("live_size_all", 1).commit();
        // Provisioning gets the account extras directly; pass(600) lets its delayed start of the
        // home happen before Home.started reads the Intent.
        Robolectric.buildActivity(ProvisioningActivity.class, new Intent(context, ProvisioningActivity.class)
                .putExtra("any_name", "Demo").putExtra("user", "demo").putExtra("pass", "demo1234")
                .putExtra("url_primary", server()).putExtra("url_alternate", "").putExtra("is_xui", true)).setup();
        settle();
        pass(600);
        BlackPantherActivity home = (BlackPantherActivity) Home.started().get();
        assertEquals("0", AppConfig.tvRefreshFlag);
        // The refresh is still running when the home opens, so its progress layout shows; three
        // more seconds hide it and fill in the update label.
        assertEquals(View.VISIBLE, home.findViewById(R.id.m_bt_layout).getVisibility());
        assertEquals(10, context.getSharedPreferences("streambox_json", 0).getInt("live_size_all", 0));
        pass(3000);
        assertEquals(View.GONE, home.findViewById(R.id.m_bt_layout).getVisibility());
        assertEquals("Last updated: " + AppUtils.formatDate(new w_2(home).r("date_tv")), Home.text(home, R.id.txt_update_tv));
    }

    @Test
    public void signingOutOfTheChristmasHomeOpensSignIn() throws Exception {
        ChristmasUIActivity home = (ChristmasUIActivity) Home.signedIn(6).get();
        home.findViewById(R.id.btn_subscribe).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_third_option_text).performClick();
        Intent next = nextStarted();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        // Both flags are set, so sign-in starts in a fresh task and the home's task is cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertEquals(home.getString(R.string.sign_out_success), ShadowToast.getTextOfLatestToast());
        assertFalse(new w_2(home).Q());
        assertTrue(home.isFinishing());
    }

    @Test
    public void snowFallsOnTheChristmasHomeUntilItIsSwitchedOff() throws Exception {
        ActivityController<? extends Activity> controller = Home.signedIn(6);
        SnowfallView snow = controller.get().findViewById(R.id.view_snowfall);
        assertEquals(View.VISIBLE, snow.getVisibility());
        assertTrue(snow.N[0].falling);
        // Turns the stored snowfall switch off while the home is open.
        controller.get().getSharedPreferences("streambox_sph", 0).edit().putBoolean("switch_snow_fall", false).commit();
        // The pause and resume cycle is what makes the home act on the changed switch here.
        controller.pause().resume();
        settle();
        assertEquals(View.GONE, snow.getVisibility());
        assertFalse(snow.N[0].falling);
    }

    @Test
    public void theMovieHomeRotatesThePanelsPostersAndTintsItsTiles() throws Exception {
        // rotationIndex is static, so it is reset to 0 here and the check after 20 seconds can
        // expect exactly 1.
        AppConfig.rotationIndex = 0;
        MovieUIActivity home = (MovieUIActivity) Home.signedIn(7).get();
        assertEquals(3, AppConfig.rotationItems.size());
        pass(20000);
        assertEquals(1, AppConfig.rotationIndex);
        // Settles for up to 400 rounds until the sixth button has a tint.
        for (int round = 0; round < 400 && home.sixthButton.getBackgroundTintList() == null; round++) {
            settle();
        }
        assertNotNull(home.posterImage.getDrawable());
        assertNotNull(home.sixthButton.getBackgroundTintList());
    }

    @Test
    public void thePromoShowsAfterTheHomeOpensAndBackAsksBeforeLeaving() throws Exception {
        // The static promo image and link are set before sign-in so the home that opens finds
        // them.
        AppConfig.webMessage = server() + "images/poster1.png";
        AppConfig.webUrl = server();
        Activity home = Home.signedIn(0).get();
        // Straight after opening the promo is not up yet, so the latest dialog has no tv_ad_open
        // view.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ad_open));
        pass(600);
        Dialog promo = ShadowDialog.getLatestDialog();
        assertTrue(promo.isShowing());
        assertNotNull(promo.findViewById(R.id.tv_ad_open));
        promo.findViewById(R.id.iv_ad_close).performClick();
        assertFalse(promo.isShowing());
        // Closing the promo leaves the static webMessage empty.
        assertEquals("", AppConfig.webMessage);
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back alone does not finish the home; a dialog opens and the home ends only when its
        // third option is taken.
        assertFalse(home.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_third_option_text).performClick();
        assertTrue(home.isFinishing());
    }
}
