/*
 * Lists the archived programmes of one channel by day. onCreate reads the channel from the extras,
 * shows its name and icon, and, when the network is up, sends get_simple_data_table for streamId
 * through DataSyncTask with CatchUpHolder kind 3. epgItems, dateItems and dayItems are final and
 * live as long as the activity. showEmptyMessage fills emptyLayout when nothing is archived.
 */
package com.selrotra.br.activity.catchup;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.media.session.w_2;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrotra.br.R;

import java.util.ArrayList;

import app.image.ImageLoader;
import app.iptv.DataSyncTask;
import app.media.ApiClient;
import app.support.CatchUpHolder;
import app.tasks.ViewClickHandler;
import base.BaseActivity;
import dialogs.LoadingDialog;
import toasts.ToastUtils;
import utils.AppUtils;

/**
 * The archived programmes of one channel ("stream_id", "stream_name", "stream_icon"): DataSyncTask
 * kind 3 loads get_simple_data_table and keeps the programmes with has_archive 1 (epgItems);
 * ActivityTask 1 makes a chip per day (dateItems) and CatchUpLoadTask 0 lists the programmes of
 * the chosen day (dayItems). A tap plays the programme through its timeshift URL.
 */
public class CatchUpEpgActivity extends BaseActivity {

    public LoadingDialog progressDialog;
    public final ArrayList epgItems = new ArrayList();
    public final ArrayList dateItems = new ArrayList();
    public final ArrayList dayItems = new ArrayList();
    public View loadingLayout;
    public ViewGroup emptyLayout;
    /**
     * settings and apiClient point to one and the same w_2 object (see onCreate).
     */
    public w_2 settings;
    public w_2 apiClient;
    public String streamId;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_catch_up_epg;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.setupWindow(this);
        AppUtils.setupSystemBars(this);
        AppUtils.setupDisplay(this);
        findViewById(R.id.root_layout).setBackgroundResource(AppUtils.getBackgroundResource(this));
        // Code 1 of ViewClickHandler is the back action of this screen; TV devices hide the arrow.
        findViewById(R.id.imageview_back).setOnClickListener(new ViewClickHandler(1, this));
        if (AppUtils.isTvDevice(this)) {
            findViewById(R.id.imageview_back).setVisibility(View.GONE);
        }

        // streamId is null when the extra is missing, and it is sent like that.
        streamId = getIntent().getStringExtra("stream_id");
        ((TextView) findViewById(R.id.textViewTitle)).setText(getIntent().getStringExtra("stream_name"));
        String icon = getIntent().getStringExtra("stream_icon");
        // A missing or empty icon is passed to the loader as the text "null", not as an empty
        // string or null.
        ImageLoader.getInstance().load(icon == null || icon.isEmpty() ? "null" : icon)
                .into((ImageView) findViewById(R.id.iv_catch_up_epg_icon), null);

        progressDialog = new LoadingDialog(this);
        settings = new w_2(this);
        apiClient = settings;
        loadingLayout = findViewById(R.id.pb_catch_up_epg);
        emptyLayout = findViewById(R.id.fl_catch_up_epg_empty);

        // With no network, only a toast is shown and no request is made.
        if (AppUtils.isNetworkAvailable(this)) {
            new DataSyncTask(this, new CatchUpHolder(3, this), ApiClient.buildActionForm("get_simple_data_table",
                    "stream_id", streamId, settings.J(), settings.F())).execute(new String[0]);
        } else {
            ToastUtils.show(this, getString(R.string.check_internet_conn), 0);
        }
    }

    /**
     * Shows the placeholder when the channel has no archived programme.
     */
    public final void showEmptyMessage() {
        emptyLayout.setVisibility(View.VISIBLE);
        // Repeated calls replace the placeholder instead of adding another.
        emptyLayout.removeAllViews();
        View emptyView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_empty, null);
        emptyView.findViewById(R.id.txtHelp).setVisibility(View.GONE);
        emptyLayout.addView(emptyView);
    }

    @Override
    public final void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes this screen and Home goes through AppUtils.goHome; other keys get the
        // default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    finish();
                    return true;
                case KeyEvent.KEYCODE_HOME:
                    AppUtils.goHome(this);
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
