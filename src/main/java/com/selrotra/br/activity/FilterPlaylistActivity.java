/*
 * Runs the same two-pane landscape screen as FilterActivity, but the grid is filled by a
 * PlaylistMovieLoadTask keyed by the chosen category's name, with no page index. onCreate builds a
 * five-column grid with an infinite-scroll listener and a vertical category list, then posts
 * PlaylistFilterRunnable to run once it returns. loadFilters starts a PlaylistMovieLoadTask for
 * the current sortMode and selectedId with a ListCallback. selectFilter records the chosen name,
 * cancels the running load, empties results and posts PlaylistReloadRunnable. updateEmptyState
 * toggles between the grid and an empty-state view, and Back or Home leave the screen.
 */
package com.selrotra.br.activity;

import app.adapters.ChoiceAdapter;
import app.adapters.OptionAdapter;
import app.handlers.FilterPlaylistClickListener;
import app.handlers.InfiniteScrollListener;
import app.handlers.PlaylistFilterRunnable;
import app.handlers.PlaylistReloadRunnable;
import app.iptv.PlaylistMovieLoadTask;
import app.tasks.FilterTextWatcher;

import base.BaseActivity;

import app.models.Category;

import utils.AppUtils;

import dialogs.LoadingDialog;

import toasts.ToastUtils;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.ui.ListCallback;
import app.ui.DialogStyler;
import com.selrotra.br.R;

/**
 * selectFilter casts entries of items to Category, and results backs the grid. Both lists are
 * created in onCreate, so selectFilter and updateEmptyState need onCreate to have run first.
 */
public class FilterPlaylistActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public static final int INITIAL_INDEX = 0;
    public FrameLayout emptyContainer;
    public ChoiceAdapter filterAdapter;
    public RecyclerView filterListView;
    public ArrayList items;
    public OptionAdapter itemAdapter;
    public LoadingDialog loadingDialog;
    public PlaylistMovieLoadTask loadTask;
    /**
     * selectionPending is set to true by selectFilter just before it posts PlaylistReloadRunnable.
     * All three flags start as false.
     */
    public Boolean selectionPending = false;
    public Boolean filtersLoaded = false;
    public Boolean refreshNeeded = false;
    public ArrayList results;
    public RecyclerView gridView;
    public ProgressBar progressBar;
    public int sortMode;
    public String selectedId;
    public int selectedPosition;
    public final FilterTextWatcher delayedAction;
    /**
     * selectedId starts empty and selectedPosition starts at 0. delayedAction is a
     * FilterTextWatcher built with the argument 4.
     */
    public FilterPlaylistActivity() {
        this.sortMode = 1;
        this.selectedId = "";
        this.selectedPosition = 0;
        this.delayedAction = new FilterTextWatcher(this, 4);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_filter;
    }

    /**
     * Each call replaces loadTask, so selectFilter always cancels the latest task. The current
     * sortMode and selectedId are captured when the task is built.
     */
    public final void loadFilters() {
        this.loadTask = new PlaylistMovieLoadTask(this, this.sortMode, this.selectedId, new ListCallback(6, this));
        this.loadTask.execute(new String[0]);
    }

    public final void selectFilter(int index) {
        // An empty list, or an index at or past items.size(), shows err_no_data as a toast and
        // changes nothing. For example, with 3 categories, index 3 only shows the toast.
        if (this.items.isEmpty() || index >= this.items.size()) {
            ToastUtils.show(this, getString(R.string.err_no_data), 0);
            return;
        }
        this.selectedPosition = index;
        // Here the category's name, not its id, becomes selectedId, and the next loadFilters call
        // passes it on.
        this.selectedId = ((Category) this.items.get(this.selectedPosition)).name;
        this.filterAdapter.setSelectedPosition(index);
        // Drop any load still running for the previous selection
        if (this.loadTask != null) {
            this.loadTask.cancel(true);
        }
        // Clearing results and then notifying the grid adapter removes entries from the previous
        // category. itemAdapter may not exist yet, hence the null check.
        if (!this.results.isEmpty()) {
            this.results.clear();
        }
        if (this.itemAdapter != null) {
            this.itemAdapter.notifyDataSetChanged();
        }
        this.selectionPending = true;
        // A zero delay defers PlaylistReloadRunnable until the current main-looper message ends,
        // after the selection state above is in place.
        new Handler().postDelayed(new PlaylistReloadRunnable(this, index, 0), 0);
    }

    // Shows the grid when there are results, otherwise an empty-state view
    public final void updateEmptyState() {
        if (this.results.isEmpty()) {
            this.gridView.setVisibility(View.GONE);
            this.emptyContainer.setVisibility(View.VISIBLE);
            // Old children are removed first, so repeated calls leave exactly one empty view, with
            // its help text hidden.
            this.emptyContainer.removeAllViews();
            View v = ((LayoutInflater) getSystemService("layout_inflater")).inflate(R.layout.layout_empty, null);
            v.findViewById(R.id.txtHelp).setVisibility(View.GONE);
            this.emptyContainer.addView(v);
            return;
        }
        this.gridView.setVisibility(View.VISIBLE);
        this.emptyContainer.setVisibility(View.GONE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested orientation 0 is landscape.
        setRequestedOrientation(0);
        AppUtils.initWindow(this);
        AppUtils.initDisplay(this);
        AppUtils.initInterface(this);
        findViewById(R.id.theme_bg_filter).setBackgroundResource(AppUtils.getBackgroundResource(this));
        findViewById(R.id.iv_back_filter).setOnClickListener(new FilterPlaylistClickListener(this, 0));
        // On wide layouts the back arrow is hidden, while the Back key still works through
        // onKeyDown.
        if (AppUtils.isWideLayout(this)) {
            findViewById(R.id.iv_back_filter).setVisibility(View.GONE);
        }
        this.loadingDialog = new LoadingDialog(this);
        this.results = new ArrayList();
        this.items = new ArrayList();
        ((TextView) findViewById(R.id.tv_filter_title)).setText(getString(R.string.live_streams));
        this.progressBar = (ProgressBar) findViewById(R.id.pb_loading);
        this.emptyContainer = (FrameLayout) findViewById(R.id.fl_filter_empty);
        this.gridView = (RecyclerView) findViewById(R.id.rv_filter_grid);
        // The span count is fixed at 5 here. Unlike FilterActivity, there is no wider case.
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        manager.setSpanCount(5);
        this.gridView.setLayoutManager(manager);
        DialogStyler.style(this.gridView);
        this.gridView.setHasFixedSize(true);
        // The scroll listener shares the grid's layout manager and is built with the argument 1.
        this.gridView.addOnScrollListener(new InfiniteScrollListener(this, manager, 1));

        this.filterListView = (RecyclerView) findViewById(R.id.rv_filter_category);
        // Orientation 1 makes the category list vertical, and false keeps it in normal order.
        this.filterListView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        DialogStyler.style(this.filterListView);
        this.filterListView.setHasFixedSize(true);
        findViewById(R.id.iv_filter_order).setOnClickListener(new FilterPlaylistClickListener(this, 1));
        // This zero-delay post runs PlaylistFilterRunnable only after onCreate returns and the
        // views above exist.
        new Handler().postDelayed(new PlaylistFilterRunnable(this, 0), 0);
        // INVISIBLE hides the search icon while keeping its space in the layout.
        findViewById(R.id.iv_filter_search).setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onDestroy() {
        // A loading dialog that is still showing is cancelled before the activity is destroyed.
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.cancel();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Action 0 is ACTION_DOWN. Key 4 is Back, which finishes the screen, and key 3 is Home,
        // which goes through AppUtils.goHome. Everything else falls through to the default
        // handling.
        if (event.getAction() == 0) {
            if (keyCode == 4) {
                finish();
                return true;
            } else if (keyCode == 3) {
                AppUtils.goHome(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
