/*
 * Shows a landscape screen with a two-column grid of items, or an empty-state placeholder when
 * `items` holds nothing. `onCreate` applies window and theme settings, opens the account database
 * and builds the grid. It then starts an `ActivityTask`, wires the three header buttons and picks
 * a category image. On devices that are not TV boxes it also preloads ads, and on every device it
 * requests a permission and schedules a delayed action. `updateEmptyView` switches between the
 * grid and the placeholder. Back handling differs by device type, and `onResume` can recreate the
 * screen once when a shared config flag asks for it.
 */
package com.selrotra.br.activity.ui;

import exo_datasource.DelayedAction;

import base.BaseActivity;

import app.helpers.LoadingHelper;

import database.AccountDatabase;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.tasks.ActivityTask;

import com.selrotra.br.R;
import com.selrotra.br.activity.DownloadActivity;
import com.selrotra.br.activity.NotificationsActivity;
import com.selrotra.br.activity.SelectPlayerActivity;
import com.google.android.gms.internal.ads.yc;
import com.google.android.gms.internal.measurement.M1_2;

import java.util.ArrayList;

import app.support.CatchUpHolder;

import app.ui.DialogStyler;

import utils.AppUtils;

import config.AppConfig;


import adload.AdRequestData;

import adload.FullscreenAd;

import adcallbacks.FullscreenAdCallback;
import adcallbacks.PreloadAdCallback;

import permission.PermissionCallback;
import permission.PermissionManager;

/**
 * Handles its own button clicks through `onClick`, so each listener set in `onCreate` points back
 * to this instance.
 */
public class SingleStreamActivity extends BaseActivity implements View.OnClickListener {

    public static final int INITIAL_VALUE = 0;

    public FrameLayout emptyContainer;
    public RecyclerView recyclerView;
    /**
     * Raw list whose emptiness alone decides, in `updateEmptyView`, whether the grid or the
     * placeholder is visible.
     */
    public ArrayList items;
    /**
     * Opened in `onCreate` and closed in `onDestroy`, so it is usable for the whole lifetime of
     * the screen.
     */
    public AccountDatabase database;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_single_stream;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.applyWindowSettings(this);
        AppUtils.applyThemeSettings(this);
        AppUtils.applyDisplaySettings(this);

        // The resource id comes from app settings and is applied to the root container, not the
        // window.
        int BACKGROUND_RES_ID = AppUtils.getBackgroundResource(this);
        findViewById(R.id.container).setBackgroundResource(BACKGROUND_RES_ID);
        // The database and the list are created before the task starts and before any view update,
        // because `updateEmptyView` calls `items.isEmpty()` and would fail on a null list.
        database = new AccountDatabase(this);
        items = new ArrayList<>();

        emptyContainer = findViewById(R.id.empty);
        recyclerView = findViewById(R.id.recyclerView);
        // A two-column grid; the same count is passed to setSpanCount as well.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanCount(2);
        recyclerView.setLayoutManager(gridLayoutManager);
        DialogStyler.applyItemAnimator(recyclerView);
        // Tells the RecyclerView that its own size does not change with adapter contents, so item
        // changes skip a full re-layout of the view.
        recyclerView.setHasFixedSize(true);

       // Runs the task with code 5 and an empty argument array; the task receives this activity so
       // it can call back into it.
       new ActivityTask(5, SingleStreamActivity.this).execute(new String[0]);

        findViewById(R.id.addAccount).setOnClickListener(this);
        findViewById(R.id.downloads).setOnClickListener(this);
        findViewById(R.id.notifications).setOnClickListener(this);

        ImageView ivCategory = findViewById(R.id.catImage);

        // With themed images on, one of three theme checks picks the image; if none matches, the
        // image set in the layout stays. With themed images off, the default image is always used.
        if (AppUtils.useThemedCategoryImage(this)) {
            if (AppUtils.isPrimaryTheme(this)) {
                ivCategory.setImageResource(R.drawable.category_theme_one);
            } else if (AppUtils.isSecondaryTheme(this)) {
                ivCategory.setImageResource(R.drawable.ic_shield);
            } else if (AppUtils.isTertiaryTheme(this)) {
                ivCategory.setImageResource(R.drawable.category_theme_three);
            }
        } else {
            ivCategory.setImageResource(R.drawable.category_default);
        }


        // Measurement setup and all ad loading are skipped on TV boxes.
        if (!AppUtils.isTvBox(this)) {
            new M1_2(this).b();

            // The preload runs when at least one section has ads enabled, for example when only
            // `adsOnPlayer` is true.
            if (AppConfig.adsOnHome || AppConfig.adsOnLive || AppConfig.adsOnMovies || AppConfig.adsOnSeries || AppConfig.adsOnPlayer) {

                yc.a(
                        getApplicationContext(),
                        AppConfig.preloadAdUnitId,
                        new AdRequestData(new CatchUpHolder(23)),
                        new PreloadAdCallback()
                );

            }

            if (AppConfig.showFullscreenAd) {
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                // The fullscreen request gets its own builder carrying the extras bundle, while
                // the preload request above is built without extras.
                CatchUpHolder requestBuilder = new CatchUpHolder(23);
                requestBuilder.putExtras(extras);

                FullscreenAd.load(
                        getApplicationContext(),
                        AppConfig.fullscreenAdUnitId,
                        new AdRequestData(requestBuilder),
                        new FullscreenAdCallback()
                );

            }

        }

        // Requested on every device type, after any ad work.
        PermissionManager.getInstance().requestPermission(false, new PermissionCallback());

        // `DelayedAction` runs 600 ms after `onCreate` on the looper of the thread that created
        // the Handler.
        new Handler().postDelayed(new DelayedAction(22, this), 600);

    }

    public final void updateEmptyView() {
        // When the list is empty, the container is cleared before inflating, so repeated calls
        // leave exactly one placeholder instead of stacking copies.
        if (items.isEmpty()) {
            // Request Focus
            if (AppUtils.isTvBox(this)) {
                // On a TV box the grid is hidden, so focus goes to the add-account button to give
                // the remote a target.
                findViewById(R.id.addAccount).requestFocus();
            }
            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            emptyContainer.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View emptyView = inflater.inflate(R.layout.layout_empty, null);
            // The help text in the shared empty layout is hidden on this screen.
            emptyView.findViewById(R.id.txtHelp).setVisibility(View.GONE);
            emptyContainer.addView(emptyView);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onBackPressed() {
        boolean exit_app;
        // Only a TV box leaves the screen on back; every other device shows a dialog and stays.
        if (AppUtils.isTvBox(this)) {
            exit_app = true;
        } else {
            app.common.AppUtils.showPermissionDialog(this);
            exit_app = false;
        }
        if (exit_app){
            super.onBackPressed();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Only the key-down event of Back is consumed and routed to `onBackPressed`. Back
                // key-up and every other key fall through to the default handling.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    onBackPressed();
                    return true;
                }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.addAccount:
                // The helper is constructed with this activity before the login type is reset to
                // "none".
                new LoadingHelper(SingleStreamActivity.this);
                SharedPreferences sharedPref = getSharedPreferences("streambox_sph", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putString("login_type", "none");
                editor.apply();
                // `FLAG_ACTIVITY_CLEAR_TOP` plus `finish()` keeps this screen from remaining
                // behind the player selection.
                intent = new Intent(SingleStreamActivity.this, SelectPlayerActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("from", "");
                startActivity(intent);
                finish();
                break;
            case R.id.downloads:
                startActivity(new Intent(SingleStreamActivity.this, DownloadActivity.class));
                break;
            case R.id.notifications:
                intent = new Intent(SingleStreamActivity.this, NotificationsActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public final void onResume() {
        // `Boolean.TRUE.equals` is false for a false or null flag. Resetting the flag before
        // `recreate()` keeps the new instance's `onResume` from recreating again.
        if (Boolean.TRUE.equals(AppConfig.needsRecreate)) {
            AppConfig.needsRecreate = false;
            recreate();
        }
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        // A failure while closing is printed and swallowed, so `super.onDestroy()` still runs.
        try {
            database.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

}
