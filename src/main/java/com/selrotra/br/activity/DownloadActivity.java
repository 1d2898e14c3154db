/*
 * Lists downloaded movies in a six-column grid. onCreate sets up the views and the fields, then
 * starts ActivityTask with kind 9 and this activity. updateEmptyState chooses between the grid and
 * an empty-state layout according to downloads, so it has to run again whenever that list changes.
 * The back key finishes the screen and the home key goes through AppUtils.goHome; on destroy a
 * dialog still showing is cancelled.
 */
package com.selrotra.br.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrotra.br.R;

import java.util.ArrayList;

import app.tasks.ActivityTask;
import app.tasks.ViewClickHandler;
import app.ui.DialogStyler;
import base.BaseActivity;
import database.AccountDatabase;
import dialogs.LoadingDialog;
import utils.AppUtils;

/**
 * The downloaded movies: the recorded downloads whose files are in the "temp" folder
 * (ActivityTask 9). A tap plays one in PlayerDownloadActivity, a long press asks and deletes it.
 */
public class DownloadActivity extends BaseActivity {
    public AccountDatabase downloadHelper;
    public ArrayList downloads;
    public RecyclerView recyclerView;
    public FrameLayout emptyContainer;
    public LoadingDialog loadingDialog;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_download;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.applyWindowFlags(this);
        AppUtils.applyTheme(this);
        AppUtils.applyLocale(this);

        findViewById(R.id.mainmenu).setBackgroundResource(AppUtils.getBackgroundRes(this));
        findViewById(R.id.back).setOnClickListener(new ViewClickHandler(20, this));
        if (AppUtils.isTvDevice(this))
            findViewById(R.id.back).setVisibility(View.GONE);
        loadingDialog = new LoadingDialog(this);
        downloadHelper = new AccountDatabase(this);
        // Created before the task starts, so the task and updateEmptyState always have a list once
        // onCreate has run.
        downloads = new ArrayList();
        emptyContainer = findViewById(R.id.errorLayoutContainer);
        recyclerView = findViewById(R.id.recycler_view);
        // Six columns per row, one cell for each download.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 6));
        DialogStyler.applyItemAnimator(recyclerView);

        // Started last, after every field is set; the empty String array passes no arguments to
        // the task.
        new ActivityTask(9, this).execute(new String[0]);
    }

    @Override
    public final void onDestroy() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.cancel();
        super.onDestroy();
    }

    public final void updateEmptyState() {
        // A non-empty list shows the grid and hides the empty container; the two views are never
        // visible together.
        if (!downloads.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            // Old empty views are removed first, so repeated calls do not stack copies of the
            // empty layout.
            emptyContainer.removeAllViews();
            // Inflated with a null root, so the layout's own root LayoutParams are dropped and the
            // container's defaults apply.
            View v = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.empty_complex, null);
            // The error button of the shared empty layout is hidden on this screen.
            v.findViewById(R.id.errorButton).setVisibility(View.GONE);
            emptyContainer.addView(v);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // BACK finishes the screen and HOME goes through AppUtils.goHome; both are consumed on
            // key-down only.
            if (keyCode == KeyEvent.KEYCODE_BACK) { finish(); return true; }
            else if (keyCode == KeyEvent.KEYCODE_HOME) { AppUtils.goHome(this); return true; }
        }
        return super.onKeyDown(keyCode, event);
    }
}
