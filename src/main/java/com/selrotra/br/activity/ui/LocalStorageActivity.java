/*
 * Lists the device's local videos, found by a background ActivityTask of kind 4, and
 * updateEmptyState shows either that list or a placeholder. Storage access is checked against the
 * Android version and asked for when missing. A video returned under request code 12 goes straight
 * to PlayerLocalActivity, with its path as title and its Uri as address.
 */
package com.selrotra.br.activity.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.glossy.listeners.LocalStorageClickListener;
import app.tasks.ActivityTask;


import com.selrotra.br.R;
import com.selrotra.br.activity.player.PlayerLocalActivity;

import dialogs.LoadingDialog;
import utils.AppUtils;

import java.util.ArrayList;

/**
 * The home of local videos: the MP4 and AVI videos of the device (ActivityTask kind 4), a video
 * picked from the gallery, and the way back to choosing a source.
 */
public class LocalStorageActivity extends BaseHomeActivity {

    public RecyclerView recyclerView;
    public FrameLayout emptyContainer;
    public LoadingDialog loadingDialog;
    /** The videos found; the row clicks read the same list as fileItems. */
    public ArrayList items = new ArrayList();
    /**
     * fileItems holds the same list object as items, not a copy, so an add through either name is
     * seen by both and by updateEmptyState; giving only one name a new list would split them.
     */
    public ArrayList fileItems = items;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_local_storage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.applyTheme(this);
        AppUtils.applyLocale(this);
        AppUtils.applyWindowFlags(this);
        findViewById(R.id.root).setBackgroundResource(AppUtils.getBackgroundRes(this));
        loadingDialog = new LoadingDialog(this);
        emptyContainer = findViewById(R.id.empty_container);
        recyclerView = findViewById(R.id.recycler_view);
        // A RecyclerView lays out no rows without a layout manager, so this must be set before any
        // adapter is shown.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // One listener class serves both views; its second argument tells them apart.
        findViewById(R.id.ll_file).setOnClickListener(new LocalStorageClickListener(this, 0));
        findViewById(R.id.addAccount).setOnClickListener(new LocalStorageClickListener(this, 1));
        // Started last, after every view field is assigned, because the task is handed this
        // activity and may reach them when it finishes.
        new ActivityTask(4, this).execute(new String[0]);
    }

    /** The list, or the empty placeholder when no video was found. */
    public void updateEmptyState() {
        if (items.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            // Clearing first keeps repeated calls from stacking several placeholders.
            emptyContainer.removeAllViews();
            View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_no_items, null);
            // The placeholder's goLive view is hidden on this screen.
            emptyView.findViewById(R.id.goLive).setVisibility(View.GONE);
            emptyContainer.addView(emptyView);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
            if (AppUtils.isTvDevice(this)) {
                // On TV devices focus moves to the list, so the remote's directional keys land on
                // the rows.
                recyclerView.requestFocus();
            }
        }
    }

    /** Whether the videos may be read; if not, the permission is asked for with requestCode. */
    public Boolean hasPermission(int requestCode) {
        // From API 33 video access is its own media permission; below 33 the storage read
        // permission applies.
        String permission = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_VIDEO
                : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // The request is asynchronous and its answer arrives later under requestCode, so the
        // caller gets false now and must try again once access is granted.
        requestPermissions(new String[]{permission}, requestCode);
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A video picked from the gallery plays at once.
        if (requestCode == 12 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Intent intent = new Intent(this, PlayerLocalActivity.class);
            intent.putExtra("channel_title", AppUtils.getFilePath(this, data.getData()));
            intent.putExtra("channel_url", data.getData().toString());
            startActivity(intent);
        }
    }
}
