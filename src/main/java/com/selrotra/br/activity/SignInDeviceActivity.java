/*
 * Asks the server which users belong to this device and lists them for sign-in. onCreate sends
 * get_device_user with the device's ANDROID_ID through a RemoteLoadTask, whose results go through
 * a DialogHolder holding this activity. refreshView then ends the loading state, showing either
 * the users in deviceItems or a placeholder. The back key goes through the same handler as the
 * back arrow.
 */
package com.selrotra.br.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.media.session.w_2;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrotra.br.R;

import java.util.ArrayList;

import app.dialogs.DialogHolder;
import app.iptv.RemoteLoadTask;
import app.media.ApiClient;
import app.tasks.ViewClickHandler;
import app.ui.DialogStyler;
import base.BaseActivity;
import dialogs.LoadingDialog;
import utils.AppUtils;

/**
 * Sign-in with one of the users the app maker's panel offers this device (get_device_user with the
 * device's id, RemoteLoadTask mode 1); a tap signs in with that user (RowClickListener action 0).
 */
public class SignInDeviceActivity extends BaseActivity {

    public LoadingDialog dialogHelper;
    public w_2 helper;
    public RecyclerView deviceList;
    public ProgressBar progressBar;
    public FrameLayout emptyContainer;
    public ArrayList deviceItems;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_account_list;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.applyWindowSettings(this);
        AppUtils.applyThemeSettings(this);
        AppUtils.applyDisplaySettings(this);
        findViewById(R.id.account_root).setBackgroundResource(AppUtils.getBackgroundResource(this));
        // Code 26 of ViewClickHandler is the back action of this screen.
        findViewById(R.id.account_back).setOnClickListener(new ViewClickHandler(26, this));
        ((TextView) findViewById(R.id.account_title)).setText(getString(R.string.device_mac));

        dialogHelper = new LoadingDialog(this);
        helper = new w_2(this);
        deviceItems = new ArrayList<>();
        progressBar = findViewById(R.id.account_progress);
        emptyContainer = findViewById(R.id.account_empty);
        deviceList = findViewById(R.id.account_list);
        deviceList.setLayoutManager(new LinearLayoutManager(this));
        DialogStyler.applyItemAnimator(deviceList);

        // The ANDROID_ID identifies this device to the server. The other request fields are passed
        // as empty strings.
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        new RemoteLoadTask(new DialogHolder(this), new ApiClient(this, 7).buildRequestData("get_device_user", "", "", "", deviceId)).execute(new String[0]);
    }

    /**
     * Leaves the loading state: the list when users came, else the empty placeholder.
     */
    public final void refreshView() {
        // The progress bar is hidden in both branches, so this is called once loading has ended.
        progressBar.setVisibility(View.GONE);
        if (deviceItems.isEmpty()) {
            deviceList.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            emptyContainer.removeAllViews();
            View emptyView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_empty, null);
            // The help text of the shared empty layout is hidden on this screen.
            emptyView.findViewById(R.id.txtHelp).setVisibility(View.GONE);
            emptyContainer.addView(emptyView);
        } else {
            deviceList.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDestroy() {
        if (dialogHelper != null && dialogHelper.isShowing()) {
            dialogHelper.cancel();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            // Clicking the back arrow lets the back key and the arrow share one handler.
            findViewById(R.id.account_back).performClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
