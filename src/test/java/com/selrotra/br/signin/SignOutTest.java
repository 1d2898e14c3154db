/*
 * Runs a full sign-in, builds the Glossy home from the started intent, then signs out through the
 * dialog behind the subscribe button. The assertions cover every store the sign-in wrote: the
 * session flag, the account database and the cached live JSON in streambox_json. They also check
 * the intent that restarts sign-in in a new task.
 */
package com.selrotra.br.signin;

import static com.selrotra.br.TestSupport.nextStarted;
import static com.selrotra.br.TestSupport.server;
import static com.selrotra.br.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.support.v4.media.session.w_2;
import android.widget.EditText;

import com.selrotra.br.R;
import com.selrotra.br.activity.SignInActivity;
import com.selrotra.br.activity.ui.GlossyActivity;

import database.AccountDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Signing out of the Glossy home clears what the sign-in stored. */
@RunWith(RobolectricTestRunner.class)
public class SignOutTest {

    @Test
    public void signOutClearsTheSessionAndOpensSignIn() throws Exception {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        ((EditText) signIn.findViewById(R.id.et_user_name)).setText("demo");
        ((EditText) signIn.findViewById(R.id.et_password)).setText("demo1234");
        ((EditText) signIn.findViewById(R.id.et_server_url)).setText(server());
        signIn.findViewById(R.id.btn_login).performClick();
        settle();
        // Robolectric does not start the next activity by itself, so the home is built from the
        // intent the sign-in started.
        GlossyActivity home = Robolectric.buildActivity(GlossyActivity.class, nextStarted()).setup().get();
        settle();
        home.findViewById(R.id.btn_subscribe).performClick();
        // The dialog comes from the static field app.common.AppUtils.dialog, a different class
        // from utils.AppUtils, and its third option signs out.
        app.common.AppUtils.dialog.findViewById(R.id.dialog_third_option_text).performClick();
        Intent next = nextStarted();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        // Exactly these two flags must be set, so sign-in opens in a new task that replaces the
        // old one and back cannot return to the home.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertEquals(home.getString(R.string.sign_out_success), ShadowToast.getTextOfLatestToast());
        assertFalse(new w_2(home).Q());
        assertTrue(new AccountDatabase(home).getAccounts().isEmpty());
        assertNull(home.getSharedPreferences("streambox_json", Context.MODE_PRIVATE).getString("json_live", null));
    }
}
