/*
 * Shows movies in a grid next to a vertical category list. onCreate wires the views, a 5- or
 * 6-column grid with an infinite-scroll listener and the click listeners, then posts the first
 * load through MovieRunnable. selectCategory resets the list and state for a new category and
 * posts a reload; loadMovies routes protected categories through a PIN step before continuing.
 * startFetch runs a ListLoadTask for the current page, categoryId and categoryType and reports
 * back through a ListCallback. The list, page, category fields and loading flags stay on the
 * activity between these calls.
 */
package com.selrotra.br.activity;

import app.media.ApiClient;

import app.adapters.CardAdapter;
import app.adapters.ChoiceAdapter;

import app.handlers.InfiniteScrollListener;
import handlers.MovieCallback;
import handlers.MovieClickListener;
import handlers.MovieRunnable;

import app.iptv.ListLoadTask;

import app.tasks.FilterTextWatcher;

import base.BaseActivity;

import datasource.HttpDataSourceFactory;

import app.models.Category;

import utils.AppUtils;

import dialogs.LoadingDialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrotra.br.R;

import java.util.ArrayList;

import app.ui.DialogStyler;
import app.ui.ListCallback;

public class MovieActivity extends BaseActivity {

    public ProgressBar progressBar;
    public FrameLayout emptyPage;
    public ApiClient dataEngine;
    public LoadingDialog progressDialog;
    public RecyclerView recyclerView;
    /**
     * Raw list of the loaded movies; it is cleared whenever a category is selected.
     */
    public ArrayList list;
    public CardAdapter movieAdapter;
    public RecyclerView recyclerCategory;
    public ChoiceAdapter categoryAdapter;
    public ArrayList<Category> categoryList;
    /**
     * Boxed flags; selectCategory sets isLoading to true before the reload is posted.
     */
    public Boolean isLoading = false, isReload = false, isError = false;
    public ListLoadTask loadTask;
    /**
     * Page number sent with each ListLoadTask; it starts at 1.
     */
    public int page = 1;
    /**
     * selectedPosition starts at 1, so loadMovies before any selection reads the second category;
     * categoryType starts at 0.
     */
    public int selectedPosition = 1, categoryType = 0;
    /**
     * Category id sent with each fetch; it stays "0" until a category is selected.
     */
    public String categoryId = "0";
    public final FilterTextWatcher textWatcher = new FilterTextWatcher(this, 6);

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_video_list_tv;
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.setupTheme(this);
        AppUtils.setupLocale(this);
        AppUtils.setupAds(this);

        ((TextView) findViewById(R.id.tv_head)).setText(getString(R.string.movies));
        findViewById(R.id.ll_splash).setBackgroundResource(AppUtils.getBackgroundRes(this));

        findViewById(R.id.iv_back_tv).setOnClickListener(new MovieClickListener(this, 0));

        // Only the on-screen back arrow is hidden on large screens; the Back key still works
        // through onKeyDown.
        if (AppUtils.isLargeScreen(this)) {
            findViewById(R.id.iv_back_tv).setVisibility(View.GONE);
        }

        progressBar = findViewById(R.id.pb_tv);
        emptyPage = findViewById(R.id.rl_empty_tv);
        recyclerView = findViewById(R.id.rv_tv);
        recyclerCategory = findViewById(R.id.rv_category_tv);
        progressDialog = new LoadingDialog(this);
        dataEngine = new ApiClient(this, 7, new MovieCallback(this, 1));

        // 6 columns on large screens and 5 otherwise; the manager is created with 1 span and then
        // widened.
        int gvColumn = AppUtils.isLargeScreen(this) ? 6 : 5;
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        manager.setSpanCount(gvColumn);
        recyclerView.setLayoutManager(manager);
        DialogStyler.style(recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.addOnScrollListener(new InfiniteScrollListener(this, manager, 3));

        // Orientation 1 is LinearLayoutManager.VERTICAL, without reversed layout.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
        recyclerCategory.setLayoutManager(layoutManager);
        DialogStyler.style(recyclerCategory);
        recyclerCategory.setHasFixedSize(true);

        (findViewById(R.id.rl_searchview)).setOnClickListener(new MovieClickListener(this, 1));
        (findViewById(R.id.rl_filter_by_category)).setOnClickListener(new MovieClickListener(this, 2));

        list = new ArrayList<>();
        categoryList = new ArrayList<>();

        // Posting with zero delay queues the first load to run after onCreate returns.
        new Handler().postDelayed(new MovieRunnable(this, 1), 0);
    }

    /**
     * Each call replaces loadTask with a new task for the current page, categoryId and
     * categoryType; selectCategory cancels the task stored here.
     */
    public final void startFetch() {
        ListCallback cb = new ListCallback(8, this);
        loadTask = new ListLoadTask(this, page, categoryId, categoryType, cb);
        loadTask.execute();
    }

    public final void loadMovies() {
        // Protected categories ask for the PIN first.
        if (AppUtils.isProtected(categoryList.get(selectedPosition).pin)) {
            new HttpDataSourceFactory(this, selectedPosition, new MovieCallback(this, 4));
        } else {
            new Handler().postDelayed(new MovieRunnable(this, 2), 0);
        }
    }

    public final void selectCategory(int position) {
        // Out-of-range positions are ignored and change nothing.
        if (position >= 0 && position < categoryList.size()) {
            selectedPosition = position;
            categoryId = categoryList.get(selectedPosition).id;
            categoryAdapter.setSelectedPosition(selectedPosition);
            if (loadTask != null) {
                // The previous fetch is cancelled before the list is cleared for the new category.
                loadTask.cancel(true);
            }
            isLoading = true;
            if (!list.isEmpty()) {
                list.clear();
            }
            if (movieAdapter != null) {
                movieAdapter.notifyDataSetChanged();
            }
            // Ids "01", "02" and "03" map to types 1-3; any other id, for example "15", sends
            // categoryType 0.
            switch (categoryList.get(selectedPosition).id) {
                case "01":
                    categoryType = 1;
                    break;
                case "02":
                    categoryType = 2;
                    break;
                case "03":
                    categoryType = 3;
                    break;
                default:
                    categoryType = 0;
                    break;
            }
            new Handler().postDelayed(new MovieRunnable(this, 0), 0);
        }
    }

    public final void updateEmptyState() {
        if (list.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            emptyPage.setVisibility(View.VISIBLE);
            // The old content is removed first, so repeated calls show one empty_view rather than
            // stacked copies.
            emptyPage.removeAllViews();
            LayoutInflater v = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so the layout root's own layout parameters are not
            // applied.
            View con = v.inflate(R.layout.empty_view, null);
            emptyPage.addView(con);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyPage.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDestroy() {
        // A dialog still showing at destruction is cancelled before the activity goes.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            // KEYCODE_HOME is consumed here whenever it reaches the activity.
            if (keyCode == KeyEvent.KEYCODE_HOME) {
                AppUtils.goHome(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
