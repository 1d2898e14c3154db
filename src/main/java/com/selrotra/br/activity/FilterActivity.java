/*
 * Runs a landscape screen with a vertical category list beside a grid of results that has an
 * infinite-scroll listener attached. onCreate wires both RecyclerViews and posts a deferred
 * start-up action. loadFilters starts a ListLoadTask for the current sortMode, selectedId and
 * pageIndex and gives it a ListCallback. selectFilter records the chosen category's id, cancels
 * the running load, empties results and posts a deferred task for the new index. updateEmptyState
 * swaps the grid for an empty-state view whenever results is empty, and the Back and Home keys
 * leave the screen.
 */
package com.selrotra.br.activity;

import app.adapters.ChoiceAdapter;
import app.adapters.OptionAdapter;
import app.handlers.FilterActivityClickListener;
import app.handlers.InfiniteScrollListener;
import app.iptv.ListLoadTask;
import app.tasks.FilterTextWatcher;

import app.selection.DelayedSelectTask;

import base.BaseActivity;

import app.models.Category;

import utils.AppUtils;

import dialogs.LoadingDialog;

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

import exo_datasource.DelayedAction;

/**
 * selectFilter casts entries of items to Category, and results backs the grid. Both lists are
 * created in onCreate, so selectFilter and updateEmptyState need onCreate to have run first.
 */
public class FilterActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public static final int FILTER_NONE = 0;
    public FrameLayout emptyContainer;
    public ChoiceAdapter filterAdapter;
    public RecyclerView filterListView;
    public ArrayList items;
    public OptionAdapter itemAdapter;
    public LoadingDialog loadingDialog;
    public ListLoadTask loadTask;
    /**
     * selectionPending is set to true by selectFilter just before it posts its deferred task. All
     * three flags are boxed Booleans that start as false.
     */
    public Boolean selectionPending = false;
    public Boolean filtersLoaded = false;
    public Boolean refreshNeeded = false;
    public ArrayList results;
    public RecyclerView gridView;
    public ProgressBar progressBar;
    public int sortMode;
    public String selectedId;
    public int pageIndex;
    public int selectedPosition;
    public final FilterTextWatcher delayedAction;
    /**
     * Starting state is sortMode 1, selectedId "0", page 0 and selectedPosition 1. delayedAction
     * is a FilterTextWatcher built with this activity and the argument 3.
     */
    public FilterActivity() {
        this.sortMode = 1;
        this.selectedId = "0";
        this.pageIndex = 0;
        this.selectedPosition = 1;
        this.delayedAction = new FilterTextWatcher(this, 3);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_filter;
    }

    /**
     * Each call replaces loadTask, so selectFilter always cancels the most recently started task.
     * Set sortMode, selectedId and pageIndex before calling, because the task takes them at
     * construction.
     */
    public final void loadFilters() {
        this.loadTask = new ListLoadTask(this, this.sortMode, this.selectedId, this.pageIndex, new ListCallback(5, this));
        this.loadTask.execute(new String[0]);
    }

    public final void selectFilter(int index) {
        // Negative indexes and indexes at or past items.size() are ignored silently. For example,
        // with 4 categories, index 4 does nothing.
        if (index >= 0 && index < this.items.size()) {
            this.selectedPosition = index;
            // The next loadFilters call passes this id to ListLoadTask.
            this.selectedId = ((Category) this.items.get(this.selectedPosition)).id;
            this.filterAdapter.setSelectedPosition(index);
            // Drop any load still running for the previous selection
            if (this.loadTask != null) {
                this.loadTask.cancel(true);
            }
            // Clearing results and then notifying the grid adapter stops it drawing entries from
            // the previous category. itemAdapter may not exist yet, hence the null check.
            if (!this.results.isEmpty()) {
                this.results.clear();
            }
            if (this.itemAdapter != null) {
                this.itemAdapter.notifyDataSetChanged();
            }
            this.selectionPending = true;
            // A zero delay still defers DelayedSelectTask until the current main-looper message
            // finishes, so it runs after all the selection state above is set.
            new Handler().postDelayed(new DelayedSelectTask(this, index, 3), 0);
        }
    }

    // Shows the grid when there are results, otherwise an empty-state view
    public final void updateEmptyState() {
        if (this.results.isEmpty()) {
            this.gridView.setVisibility(View.GONE);
            this.emptyContainer.setVisibility(View.VISIBLE);
            // Old children are removed first, so repeated calls leave exactly one empty view, with
            // its help text hidden. The inflater is looked up by the layout_inflater service name.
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
        int i = 5;
        super.onCreate(savedInstanceState);
        // Requested orientation 0 is landscape.
        setRequestedOrientation(0);
        AppUtils.initWindow(this);
        AppUtils.initDisplay(this);
        AppUtils.initInterface(this);
        findViewById(R.id.theme_bg_filter).setBackgroundResource(AppUtils.getBackgroundResource(this));
        findViewById(R.id.iv_back_filter).setOnClickListener(new FilterActivityClickListener(this, 0));
        // On wide layouts the back arrow is hidden, but the Back key still finishes the screen
        // through onKeyDown.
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
        // The manager starts with one span and is then set to 5 columns, or 6 when isWideLayout is
        // true.
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        if (AppUtils.isWideLayout(this)) {
            i = 6;
        }
        manager.setSpanCount(i);
        this.gridView.setLayoutManager(manager);
        DialogStyler.style(this.gridView);
        this.gridView.setHasFixedSize(true);
        this.gridView.addOnScrollListener(new InfiniteScrollListener(this, manager, 0));
        this.filterListView = (RecyclerView) findViewById(R.id.rv_filter_category);
        // Orientation 1 makes the category list vertical, and false keeps it in normal order.
        this.filterListView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        DialogStyler.style(this.filterListView);
        this.filterListView.setHasFixedSize(true);
        findViewById(R.id.iv_filter_order).setOnClickListener(new FilterActivityClickListener(this, 1));
        // This zero-delay post runs DelayedAction only after onCreate returns and all the views
        // above exist.
        new Handler().postDelayed(new DelayedAction(3, this), 0);
        // INVISIBLE hides the search icon but keeps its space in the layout, unlike GONE.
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
        // which is handed to AppUtils.goHome. Other keys and key-up events go to the default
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
