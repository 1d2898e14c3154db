/*
 * A landscape form for adding a single stream by name and URL, with add and cancel wired to
 * AddSingleUrlClickListener codes 0 and 1. setProgressVisible either posts AddSingleUrlRunnable
 * code 0 after 400 ms or at once shows the form and hides the loader. Back opens
 * app.common.AppUtils.showPermissionDialog, and onDestroy closes the account database.
 */
package com.selrotra.br.activity;

import base.BaseActivity;

import database.AccountDatabase;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.session.w_2;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import app.handlers.AddSingleUrlClickListener;
import app.handlers.AddSingleUrlRunnable;

import dialogs.LoadingDialog;

import utils.AppUtils;

import com.selrotra.br.R;

public class AddSingleURLActivity extends BaseActivity {

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_add_single_url;
    }

    public static final int DEFAULT_FLAG = 0;
    public AccountDatabase storageHelper;
    public EditText nameInput;
    public EditText urlInput;
    public w_2 prefs;
    public LoadingDialog permissionHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.applyWindowFlags(this);

        AppUtils.applyTheme(this);
        AppUtils.applyLocale(this);

        AppUtils.setupDefaults(this);

        findViewById(R.id.mainmenu).setBackgroundResource(AppUtils.getBackgroundRes(this));
        permissionHelper = new LoadingDialog(this);

        prefs = new w_2(this);
        storageHelper = new AccountDatabase(this);
        nameInput = findViewById(R.id.nameEditText);
        urlInput = findViewById(R.id.urlEditText);

        findViewById(R.id.add).setOnClickListener(new AddSingleUrlClickListener(this, 0));
        findViewById(R.id.cancel).setOnClickListener(new AddSingleUrlClickListener(this, 1));

        // On TV the cancel button stops taking focus in touch mode, and focus starts on the name
        // field.
        if (AppUtils.isTvDevice(this)) {
            findViewById(R.id.cancel).setFocusableInTouchMode(false);
            nameInput.requestFocus();
        }
    }

    /**
     * Unlike the method of the same name in AddPlaylistActivity, false here restores the form at
     * once, while true defers work to runnable code 0 by 400 ms.
     */
    public static void setProgressVisible(AddSingleURLActivity activity, boolean visible) {
        if (visible) {
            new Handler().postDelayed(new AddSingleUrlRunnable(activity, 0), 400L);
        } else {
            activity.findViewById(R.id.loading).setVisibility(View.GONE);
            activity.findViewById(R.id.addForm).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only ACTION_DOWN back presses are consumed; other keys go to the superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            app.common.AppUtils.showPermissionDialog(this);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onBackPressed() {
        app.common.AppUtils.showPermissionDialog(this);
    }

    @Override
    public final void onDestroy() {
        // A failure while closing the database is printed and ignored, so super.onDestroy still
        // runs.
        try {
            storageHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
