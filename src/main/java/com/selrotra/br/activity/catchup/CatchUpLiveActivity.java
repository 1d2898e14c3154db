/*
 * Shows the live streams of one category as a two-column landscape grid, titled with the category
 * name passed in the launching intent. onCreate reads the cat_id and cat_name extras, wires the
 * views, builds an ApiClient with a ListingsCallback, and starts an ActivityTask once every field
 * is set. updateEmptyState swaps the grid for a no-data panel whenever channels is empty. All
 * fields are public, so other classes can read and change this screen's state directly.
 */
package com.selrotra.br.activity.catchup;

import app.media.ApiClient;

import app.tasks.ActivityTask;
import app.tasks.FilterTextWatcher;
import app.tasks.ListingsCallback;
import app.tasks.ViewClickHandler;

import app.lists.ChannelListHolder;

import base.BaseActivity;

import dialogs.LoadingDialog;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrotra.br.R;

import java.util.ArrayList;

import helpers.AdapterHelper;

import app.ui.DialogStyler;

import utils.AppUtils;

public class CatchUpLiveActivity extends BaseActivity {

    public static final int startPage = 0;

    public ApiClient pageLoader;
    public RecyclerView recyclerView;
    public ArrayList channels;
    public LoadingDialog dialog;
    public FrameLayout emptyContainer;
    public AdapterHelper dataHelper;
    public ChannelListHolder loader;
    /**
     * Defaults to "0", but onCreate replaces it with the cat_id extra, which is null when the
     * intent lacks that extra.
     */
    public String categoryId = "0";

    public final FilterTextWatcher refreshListener = new FilterTextWatcher(this,1);

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_catch_up;
    }

    /**
     * Chooses between the grid and the no-data panel purely by whether channels is empty; the
     * panel is rebuilt on each empty call.
     */
    public final void updateEmptyState() {
        if (!channels.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
            boolean t = AppUtils.isTvDevice(this);
            if (t) {
                // Focus moves into the grid only on TV devices, so remote navigation starts on the
                // items.
                recyclerView.requestFocus();
            }
            return;
        }

        recyclerView.setVisibility(View.GONE);
        emptyContainer.setVisibility(View.VISIBLE);
        // Removing old children first means repeated empty calls leave exactly one no-data view.
        emptyContainer.removeAllViews();

        LayoutInflater inflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View v = inflater.inflate(R.layout.nodatafound, null);

        View layout = v.findViewById(R.id.relativeReload);
        // Hiding the reload area leaves the panel without a reload control.
        layout.setVisibility(View.GONE);

        emptyContainer.addView(v);
    }

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.setupWindow(this);
        AppUtils.setupSystemBars(this);
        AppUtils.setupDisplay(this);

        View rootLayout = findViewById(R.id.root_layout);
        rootLayout.setBackgroundResource(AppUtils.getBackgroundResource(this));

        findViewById(R.id.imageview_back).setOnClickListener(new ViewClickHandler(2, this));

        if (AppUtils.isTvDevice(this)) {
            findViewById(R.id.imageview_back).setVisibility(View.GONE);
        }

        categoryId = getIntent().getStringExtra("cat_id");
        String catName = getIntent().getStringExtra("cat_name");
        TextView categoryTitle = findViewById(R.id.textViewTitle);
        String liveStreamLabel = getString(R.string.live_streams);
        // The title is the localized live-streams label, " | ", then the category name; a missing
        // cat_name extra appears as the text null through string concatenation.
        categoryTitle.setText(liveStreamLabel + " | " + catName);

        dialog = new LoadingDialog(this);

        dataHelper = new AdapterHelper(this, 10);
        pageLoader = new ApiClient(this, 7, new ListingsCallback(this));
        channels = new ArrayList<>();
        emptyContainer = findViewById(R.id.emptyContainer);

        recyclerView = findViewById(R.id.recycler_view);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanCount(2);
        recyclerView.setLayoutManager(layoutManager);

        DialogStyler.applyItemAnimator(recyclerView);
        recyclerView.setHasFixedSize(true);

        // The task starts only after the list, container, helpers and loader above exist.
        new ActivityTask(2, this).execute(new String[0]);
    }

    @Override
    public final void onDestroy() {
        // Cancelling a still-visible loading dialog before destruction avoids a leaked window.
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }

        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home are consumed only on key-down; every other key, and every key-up, goes to
        // the base class.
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
