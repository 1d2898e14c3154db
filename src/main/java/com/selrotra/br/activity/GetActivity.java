/*
 * Takes a playlist name and URL, checks them and the network, then starts PlaylistLoadTask with
 * the URL and a LoginResultHandler carrying the name and mode 0. The checks stop at the first
 * problem, in this order: name, URL, network, each with its own message. onDestroy cancels a
 * dialog still showing and closes the AccountDatabase opened in onCreate.
 */
package com.selrotra.br.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.media.session.w_2;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.selrotra.br.R;

import app.handlers.LoginResultHandler;
import app.iptv.PlaylistLoadTask;
import base.BaseActivity;
import database.AccountDatabase;
import dialogs.LoadingDialog;
import toasts.ToastUtils;
import utils.AppUtils;

/**
 * M3U login: a name and a playlist URL; the playlist is loaded and stored as the session
 * (LoginResultHandler mode 0), then the playlist home opens.
 */
public class GetActivity extends BaseActivity {

    public LoadingDialog progressDialog;
    public w_2 sessionHelper;
    public AccountDatabase database;
    public EditText nameInput;
    public EditText urlInput;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_add_single_url;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.applyWindowFlags(this);
        AppUtils.applyTheme(this);
        AppUtils.applyLocale(this);
        findViewById(R.id.mainmenu).setBackgroundResource(AppUtils.getBackgroundRes(this));

        progressDialog = new LoadingDialog(this);
        sessionHelper = new w_2(this);
        database = new AccountDatabase(this);
        nameInput = findViewById(R.id.nameEditText);
        urlInput = findViewById(R.id.urlEditText);

        // Add runs login; Cancel just closes the screen.
        findViewById(R.id.add).setOnClickListener(v -> login());
        findViewById(R.id.cancel).setOnClickListener(v -> finish());
    }

    public final void login() {
        // The name is kept exactly as typed, but the URL is trimmed, so a URL of only spaces
        // counts as empty.
        String name = nameInput.getText().toString();
        String url = urlInput.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            // setError shows the message on the field, and login returns without loading anything.
            nameInput.setError(getString(R.string.error_field_mandatory));
            return;
        }
        if (TextUtils.isEmpty(url)) {
            urlInput.setError(getString(R.string.error_field_mandatory));
            return;
        }
        // With no network a short toast appears and nothing is loaded.
        if (!AppUtils.isNetworkAvailable(this)) {
            ToastUtils.show(this, getString(R.string.error_msg_no_internet), Toast.LENGTH_SHORT);
            return;
        }
        // The load starts only after all three checks pass.
        new PlaylistLoadTask(this, Boolean.FALSE, url, new LoginResultHandler(this, name, 0)).execute(new String[0]);
    }

    @Override
    public final void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        // Closed unconditionally, because onCreate always creates the database.
        database.close();
        super.onDestroy();
    }
}
