package com.selrotra.br.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.session.w_2;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import alert.PromptDialog;

import base.BaseActivity;

import com.google.android.gms.internal.ads.yc;
import com.selrotra.br.R;

import database.AccountDatabase;

import dialogs.LoadingDialog;

/**
 * Sign-in with Xtream credentials (SignInClickListener, LoginResultHandler). The input names are
 * shifted by one: userInput holds the display name, passwordInput the user name, urlInput the
 * password and serverInput the server address. rememberMe is the XUI flag.
 * TODO(sign-in issue): the layout's views, their listeners and the long press.
 */
public class SignInActivity extends BaseActivity {

    public static int DEFAULT_FLAG = 0;

    public EditText userInput;
    public EditText passwordInput;
    public EditText urlInput;
    public EditText serverInput;
    /** The alternate server address passed on to provisioning. */
    public String pendingUrl = "";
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
        helper = new w_2(this);
        sessionManager = new AccountDatabase(this);
        progressDialog = new LoadingDialog(this);
    }

    public int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /** The credentials service of the trial, set by the user in the worker settings. */
    public String getWorkerEndpoint() {
        return getSharedPreferences("worker_config", Context.MODE_PRIVATE).getString("endpoint", "");
    }

    public String getWorkerApiKey() {
        return getSharedPreferences("worker_config", Context.MODE_PRIVATE).getString("api_key", "");
    }

    /** TODO(sign-in issue): the dialog that sets the worker endpoint and key. */
    public void showWorkerConfigDialog() {
    }

    /** TODO(sign-in issue): the long press of the sign-in screen. */
    public void handleLongClick() {
    }
}
