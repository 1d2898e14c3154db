/*
 * Drives ProvisioningActivity with the extras that sign-in or launch would send, pointed at the
 * server URL from TestSupport. The correct password leads through a sync to the Glossy home. A
 * wrong password is retried until the twelfth attempt, after which the activity gives up.
 * provision builds the activity, sets it up and settles, so each test begins after the first
 * attempt has run.
 */
package com.selrotra.br.signin;

import static com.selrotra.br.TestSupport.nextStarted;
import static com.selrotra.br.TestSupport.server;
import static com.selrotra.br.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.media.session.w_2;

import com.selrotra.br.R;
import com.selrotra.br.activity.ProvisioningActivity;

import utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Provisioning: the login retried for a saved or entered account, then the first sync. */
@RunWith(RobolectricTestRunner.class)
public class ProvisioningActivityTest {

    private ProvisioningActivity provision(String password) throws Exception {
        // These extras match the ones SignInActivity hands over after a refused login, as
        // SignInActivityTest checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProvisioningActivity.class)
                .putExtra("any_name", "Demo").putExtra("user", "demo").putExtra("pass", password)
                .putExtra("url_primary", server()).putExtra("url_alternate", "").putExtra("is_xui", true);
        ProvisioningActivity activity = Robolectric.buildActivity(ProvisioningActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    @Test
    public void provisioningSignsInSyncsAndOpensHome() throws Exception {
        ProvisioningActivity activity = provision("demo1234");
        // 600 ms of looper time is advanced after the sync, so the delayed move to the home screen
        // can happen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("com.selrotra.br.activity.ui.GlossyActivity", nextStarted().getComponent().getClassName());
        assertEquals(activity.getString(R.string.progress_done), activity.progressText.getText().toString());
        assertTrue(new w_2(activity).Q());
        // done_at must be non-zero once the sync completes; LauncherActivityTest relies on this
        // same key to send a recent sync straight home.
        assertNotEquals(0L, activity.getSharedPreferences("xt_sync_sb", Context.MODE_PRIVATE)
                .getLong(AppUtils.prefKey(activity, "done_at"), 0L));
    }

    @Test
    public void provisioningGivesUpAfterTwelveAttempts() throws Exception {
        ProvisioningActivity activity = provision("wrong");
        // Attempt 1 ran inside provision. Each pass advances 3 s and settles, so attempts 2
        // through 12 follow in 11 passes.
        for (int attempt = 2; attempt <= 12; attempt++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            settle();
        }
        // After the last attempt the progress shows 12 of 12, the activity finishes, request_error
        // is toasted and nothing else is started.
        assertEquals(activity.getString(R.string.provisioning_attempt, 12, 12), activity.progressText.getText().toString());
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.request_error), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }
}
