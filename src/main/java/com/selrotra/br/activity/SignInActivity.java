/*
 * Builds the Xtream sign-in form, filled from the last saved login, and hands its buttons to
 * SignInClickListener by action code. Login is code 1, generate code 3, support code 0 and restart
 * code 2. A long press of the generate button opens a dialog for the worker endpoint and API key,
 * which are kept in the "worker_config" preferences. Saving both starts the generate action (code
 * 3) at once. onRestart shows the form again after it was hidden for a login.
 */
package com.selrotra.br.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.media.session.w_2;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import alert.PromptDialog;
import alert.PromptDialogBuilder;

import app.glossy.listeners.BlackPantherLongClickListener;
import app.handlers.DismissDialogListener;
import app.handlers.SignInClickListener;
import app.settings.listeners.ClickDispatcher;

import base.BaseActivity;

import com.google.android.gms.internal.ads.yc;
import com.selrotra.br.R;

import database.AccountDatabase;

import dialogs.LoadingDialog;

import utils.AppUtils;

/**
 * Sign-in with Xtream credentials (SignInClickListener, LoginResultHandler). The input names are
 * shifted by one: userInput holds the display name, passwordInput the user name, urlInput the
 * password and serverInput the server address. rememberMe is the XUI flag: off when the screen was
 * opened for a "stream" login.
 */
public class SignInActivity extends BaseActivity {

    public static int DEFAULT_FLAG = 0;

    public EditText userInput;
    public EditText passwordInput;
    public EditText urlInput;
    public EditText serverInput;
    /** The alternate server address passed on to provisioning. */
    public String pendingUrl = "";
    /**
     * The default true is replaced in onCreate from the "from" extra.
     */
    public Boolean rememberMe = true;
    public Boolean showPassword = false;
    public View loginButton;
    public Dialog progressDialog;
    public AccountDatabase sessionManager;
    public w_2 helper;

    // Rewarded ad that generates trial credentials: the prompt, the loading dialog, the "loaded"
    // prompt, the texts of the loading dialog and the loaded ad.
    public PromptDialog buttonOne;
    public Dialog buttonTwo;
    public Dialog buttonThree;
    public TextView footerText;
    public TextView linkText;
    public yc adView;
    public boolean loggingIn;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_sign_in;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.prepareWindow(this);
        AppUtils.prepareLocale(this);
        AppUtils.prepareFullscreen(this);
        helper = new w_2(this);
        sessionManager = new AccountDatabase(this);
        progressDialog = new LoadingDialog(this);
        // A missing extra gives null, and "stream".equals(null) is false, so only an exact
        // "stream" turns rememberMe off.
        rememberMe = !"stream".equals(getIntent().getStringExtra("from"));

        userInput = findViewById(R.id.et_any_name);
        passwordInput = findViewById(R.id.et_user_name);
        urlInput = findViewById(R.id.et_password);
        serverInput = findViewById(R.id.et_server_url);
        // The entries of the last login (SignInClickListener stores them).
        SharedPreferences lastLogin = getSharedPreferences("last_login", Context.MODE_PRIVATE);
        // Only user name, password and server are restored; the display name field stays empty.
        // Each field falls back to "" when nothing was saved.
        passwordInput.setText(lastLogin.getString("last_user", ""));
        urlInput.setText(lastLogin.getString("last_pass", ""));
        serverInput.setText(lastLogin.getString("last_url", ""));

        ImageView showPasswordIcon = findViewById(R.id.iv_show_password);
        showPasswordIcon.setOnClickListener(new ClickDispatcher(this, 21, showPasswordIcon));
        loginButton = findViewById(R.id.btn_login);
        // The number chooses the action SignInClickListener performs for the view.
        loginButton.setOnClickListener(new SignInClickListener(this, 1));
        findViewById(R.id.btn_generate).setOnClickListener(new SignInClickListener(this, 3));
        findViewById(R.id.btn_generate).setOnLongClickListener(new BlackPantherLongClickListener(this, 3));
        findViewById(R.id.btn_support).setOnClickListener(new SignInClickListener(this, 0));
        findViewById(R.id.btn_restart).setOnClickListener(new SignInClickListener(this, 2));
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Back from provisioning: the form shows again (LoginResultHandler hid it for the login).
        findViewById(R.id.ll_sign_in_form).setVisibility(View.VISIBLE);
        findViewById(R.id.pb_sign_in).setVisibility(View.GONE);
    }

    public int dpToPx(int dp) {
        // The result is rounded to whole pixels. For example, 24 dp at density 2.0 gives 48 px,
        // and 8 dp at density 1.5 gives 12 px.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /** The credentials service of the trial, set by the user in the worker settings. */
    public String getWorkerEndpoint() {
        // This returns "" when nothing is saved, which is the emptiness that
        // showWorkerConfigDialog tests.
        return getSharedPreferences("worker_config", Context.MODE_PRIVATE).getString("endpoint", "");
    }

    public String getWorkerApiKey() {
        return getSharedPreferences("worker_config", Context.MODE_PRIVATE).getString("api_key", "");
    }

    /** Asks for the worker endpoint and key; once saved, the ad prompt follows. */
    public void showWorkerConfigDialog() {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // 24 dp of padding on the sides and 8 dp on top; the dialog's own buttons follow below.
        layout.setPadding(dpToPx(24), dpToPx(8), dpToPx(24), 0);
        final EditText endpointInput = new EditText(this);
        endpointInput.setHint(R.string.worker_endpoint);
        endpointInput.setSingleLine(true);
        // Both fields start with the saved values, so pressing save without edits keeps them.
        endpointInput.setText(getWorkerEndpoint());
        final EditText keyInput = new EditText(this);
        keyInput.setHint(R.string.worker_api_key);
        keyInput.setSingleLine(true);
        keyInput.setText(getWorkerApiKey());
        layout.addView(endpointInput);
        layout.addView(keyInput);
        PromptDialogBuilder builder = new PromptDialogBuilder(this);
        builder.setTitle(getString(R.string.worker_title));
        builder.setView(layout);
        builder.params.negativeText = getString(R.string.cancel);
        // Cancel only closes the dialog and writes nothing.
        builder.params.negativeListener = new DismissDialogListener();
        builder.params.positiveText = getString(R.string.save);
        builder.params.positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Values are trimmed before saving. apply() updates the in-memory preferences at
                // once, so the reads just below see the new values.
                getSharedPreferences("worker_config", Context.MODE_PRIVATE).edit()
                        .putString("endpoint", endpointInput.getText().toString().trim())
                        .putString("api_key", keyInput.getText().toString().trim()).apply();
                dialog.dismiss();
                // Generate runs only when both values are non-empty. It runs through a new
                // SignInClickListener with code 3, the same as a click on the generate button,
                // with loginButton passed as the clicked view.
                if (!getWorkerEndpoint().isEmpty() && !getWorkerApiKey().isEmpty()) {
                    new SignInClickListener(SignInActivity.this, 3).onClick(loginButton);
                }
            }
        };
        builder.create().show();
    }

    /** The long press of the generate button: the worker settings. */
    public void handleLongClick() {
        showWorkerConfigDialog();
    }
}
