/*
 * Exercises SignInActivity's login form through logIn, which fills the name, user, password and
 * server fields, clicks login and settles. There are three outcomes. Accepted credentials store
 * the session and the account and open the Glossy home. Refused credentials pass the entered
 * values on to ProvisioningActivity. An empty password stops at validation and nothing is stored.
 */
package com.selrotra.br.signin;

import static com.selrotra.br.TestSupport.nextStarted;
import static com.selrotra.br.TestSupport.server;
import static com.selrotra.br.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.media.session.w_2;
import android.widget.EditText;

import com.selrotra.br.R;
import com.selrotra.br.activity.ProvisioningActivity;
import com.selrotra.br.activity.SignInActivity;

import database.AccountDatabase;
import model.Account;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Signing in with Xtream credentials on the sign-in screen, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    /**
     * Every call builds a new activity, and settle after the click lets the login request and its
     * reply finish before results are read.
     */
    private SignInActivity logIn(String user, String password, String server) throws Exception {
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_any_name)).setText("Living room");
        ((EditText) activity.findViewById(R.id.et_user_name)).setText(user);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        ((EditText) activity.findViewById(R.id.et_server_url)).setText(server);
        activity.findViewById(R.id.btn_login).performClick();
        settle();
        return activity;
    }

    @Test
    public void signInStoresTheSessionAndOpensHome() throws Exception {
        SignInActivity activity = logIn("demo", "demo1234", server());
        assertEquals("com.selrotra.br.activity.ui.GlossyActivity", nextStarted().getComponent().getClassName());
        w_2 session = new w_2(activity);
        assertTrue(session.Q());
        assertEquals("one_ui", session.D());
        assertEquals("demo", session.J());
        assertEquals("Active", ((SharedPreferences) session.D).getString("status", ""));
        // The saved account is the first row, and its url must equal the server URL exactly as
        // typed.
        Account account = new AccountDatabase(activity).getAccounts().get(0);
        assertEquals("demo", account.user);
        assertEquals(server(), account.url);
    }

    @Test
    public void refusedSignInGoesToProvisioning() throws Exception {
        // A refused password produces no error on this screen; the entered values are forwarded to
        // provisioning instead.
        logIn("demo", "wrong", server());
        Intent next = nextStarted();
        assertEquals(ProvisioningActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Living room", next.getStringExtra("any_name"));
        assertEquals("demo", next.getStringExtra("user"));
        assertEquals("wrong", next.getStringExtra("pass"));
        assertEquals(server(), next.getStringExtra("url_primary"));
    }

    @Test
    public void emptyPasswordIsRequired() throws Exception {
        SignInActivity activity = logIn("demo", "", server());
        // The required-field error is read from urlInput, and no activity is started and nothing
        // is written to streambox_sph.
        assertEquals(activity.getString(R.string.err_field_required), activity.urlInput.getError().toString());
        assertNull(nextStarted());
        assertTrue(activity.getSharedPreferences("streambox_sph", Context.MODE_PRIVATE).getAll().isEmpty());
    }
}
