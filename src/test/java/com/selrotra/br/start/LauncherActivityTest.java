/*
 * Covers where LauncherActivity sends a cold start after the splash. With no usable account it
 * goes to sign-in, with a saved account to provisioning, and after a recent sync straight to the
 * Glossy home. Each test stores its account or sync time before calling launch. launch builds the
 * splash, advances the looper 3.5 s so the routing runs, and returns the intent that was started.
 */
package com.selrotra.br.start;

import static com.selrotra.br.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.selrotra.br.activity.LauncherActivity;
import com.selrotra.br.activity.ProvisioningActivity;
import com.selrotra.br.activity.SignInActivity;

import database.AccountDatabase;
import model.Account;
import utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The cold start: LauncherActivity routes after the splash. */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Starts the splash and lets its sound play out (3.5 s on Robolectric's clock). */
    private Intent launch() {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        return nextStarted();
    }

    @Test
    public void noAccountOpensSignIn() {
        assertEquals(SignInActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void backOnTheSplashOpensNothing() {
        // Back is pressed while the splash is showing. Even though an account exists, the routing
        // that would run after 3.5 s starts nothing, and the splash finishes.
        new AccountDatabase(context).saveAccount(new Account("", "Demo", "demo", "demo1234", "tv.example:8080", "stream"));
        LauncherActivity splash = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertTrue(splash.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void accountWithBlankFieldIsDeleted() {
        // A password of one space counts as blank, so the account row is deleted and the start
        // falls back to sign-in.
        new AccountDatabase(context).saveAccount(new Account("", "Demo", "demo", " ", "http://tv.example/", "xui"));
        Intent next = launch();
        assertTrue(new AccountDatabase(context).getAccounts().isEmpty());
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void recentSyncOpensHome() {
        new AccountDatabase(context).saveAccount(new Account("", "Demo", "demo", "demo1234", "http://tv.example/", "xui"));
        // done_at is set to one hour ago, now minus 3 600 000 ms, and with that the launcher skips
        // provisioning.
        context.getSharedPreferences("xt_sync_sb", Context.MODE_PRIVATE).edit()
                .putLong(AppUtils.prefKey(context, "done_at"), System.currentTimeMillis() - 3600000L).commit();
        assertEquals("com.selrotra.br.activity.ui.GlossyActivity", launch().getComponent().getClassName());
    }

    @Test
    public void savedAccountGoesToProvisioning() {
        new AccountDatabase(context).saveAccount(new Account("", "Demo", "demo", "demo1234", "tv.example:8080", "stream"));
        Intent next = launch();
        assertEquals(ProvisioningActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Demo", next.getStringExtra("any_name"));
        assertEquals("demo", next.getStringExtra("user"));
        assertEquals("demo1234", next.getStringExtra("pass"));
        assertEquals("http://tv.example:8080/", next.getStringExtra("url_primary"));
        assertEquals("", next.getStringExtra("url_alternate"));
        assertFalse(next.getBooleanExtra("is_xui", true));
    }
}
