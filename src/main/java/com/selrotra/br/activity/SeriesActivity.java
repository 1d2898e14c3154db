/*
 * Shows the series of one category as a paged grid, with the category list beside it. onCreate
 * wires the views and posts the first SeriesTaskRunnable. selectCategory clears the grid, works
 * out categoryType from the chosen id and posts a reload. loadSeries starts a ListLoadTask for the
 * current pageNumber, categoryId and categoryType. updateEmptyState switches between the grid and
 * a placeholder. A card opens through openSelectedSeries, which first asks for the PIN when the
 * selected category is locked.
 */
package com.selrotra.br.activity;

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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrotra.br.R;

import java.util.ArrayList;

import app.adapters.CardAdapter;
import app.adapters.ChoiceAdapter;
import app.handlers.InfiniteScrollListener;
import app.handlers.SeriesClickListener;
import app.handlers.SeriesItemCallbacks;
import app.handlers.SeriesTaskRunnable;
import app.iptv.ListLoadTask;
import app.media.ApiClient;
import app.models.Category;
import app.ui.DialogStyler;
import app.ui.ListCallback;
import base.BaseActivity;
import datasource.HttpDataSourceFactory;
import dialogs.LoadingDialog;
import utils.AppUtils;

/**
 * Series grid with a category list beside it, as the live TV and movie screens: pages of 15 load
 * through ListLoadTask, a card opens the series details.
 */
public class SeriesActivity extends BaseActivity {

    public static final int DEFAULT_PAGE = 0;

    public ProgressBar progressBar;
    public FrameLayout emptyContainer;
    public RecyclerView recyclerView;
    public RecyclerView categoryList;
    public ApiClient apiClient;
    public LoadingDialog loadingDialog;
    public CardAdapter adapter;
    public ChoiceAdapter categoryAdapter;
    public ArrayList resultItems;
    public ArrayList<Category> categories;
    public ListLoadTask loadTask;
    public Boolean loadingInProgress = false, hasMore = false, hasError = false;
    /**
     * Paging starts at page 1, while categoryId stays "0" and categoryType 0 until selectCategory
     * sets them from a chosen category.
     */
    public int pageNumber = 1;
    /**
     * selectedIndex starts at 1, so openSelectedSeries needs at least two categories unless
     * selectCategory has run before it.
     */
    public int selectedIndex = 1, categoryType = 0;
    public String categoryId = "0";

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_video_list_tv;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.setupTheme(this);
        AppUtils.setupLocale(this);
        AppUtils.setupAds(this);

        ((TextView) findViewById(R.id.tv_head)).setText(getString(R.string.series));
        findViewById(R.id.ll_splash).setBackgroundResource(AppUtils.getBackgroundRes(this));

        // Code 0 of SeriesClickListener is the back arrow, and large screens hide it; the back key
        // still works through onKeyDown.
        findViewById(R.id.iv_back_tv).setOnClickListener(new SeriesClickListener(this, 0));
        if (AppUtils.isLargeScreen(this)) {
            findViewById(R.id.iv_back_tv).setVisibility(View.GONE);
        }

        progressBar = findViewById(R.id.pb_tv);
        emptyContainer = findViewById(R.id.rl_empty_tv);
        recyclerView = findViewById(R.id.rv_tv);
        categoryList = findViewById(R.id.rv_category_tv);
        loadingDialog = new LoadingDialog(this);
        // The callbacks receive this activity, so results can reach its fields.
        apiClient = new ApiClient(this, 7, new SeriesItemCallbacks(this, 1));

        // Large screens get 6 columns, other screens 5.
        GridLayoutManager manager = new GridLayoutManager(this, AppUtils.isLargeScreen(this) ? 6 : 5);
        recyclerView.setLayoutManager(manager);
        DialogStyler.style(recyclerView);
        recyclerView.setHasFixedSize(true);
        // The scroll listener gets the same grid manager, so it reads positions from the grid it
        // watches.
        recyclerView.addOnScrollListener(new InfiniteScrollListener(this, manager, 6));

        // Orientation 1 is LinearLayoutManager.VERTICAL, and the list is not reversed.
        categoryList.setLayoutManager(new LinearLayoutManager(this, 1, false));
        DialogStyler.style(categoryList);
        categoryList.setHasFixedSize(true);

        findViewById(R.id.rl_searchview).setOnClickListener(new SeriesClickListener(this, 1));
        findViewById(R.id.rl_filter_by_category).setOnClickListener(new SeriesClickListener(this, 2));

        // Both lists exist before the posted runnable runs, because that runnable runs only after
        // onCreate returns.
        resultItems = new ArrayList<>();
        categories = new ArrayList<>();

        // Even a delay of 0 queues the runnable on the main looper, so it runs after the activity
        // has finished its setup.
        new Handler().postDelayed(new SeriesTaskRunnable(this, 1), 0);
    }

    /**
     * Positions outside the list are ignored. For example, position 2 whose category id is "02"
     * sets selectedIndex 2 and categoryType 2, then reloads.
     */
    public final void selectCategory(int position) {
        if (position >= 0 && position < categories.size()) {
            selectedIndex = position;
            categoryId = categories.get(position).id;
            categoryAdapter.setSelectedPosition(position);
            // Cancelling keeps the load of the previous category from running on beside the new
            // one.
            if (loadTask != null) {
                loadTask.cancel(true);
            }
            loadingInProgress = true;
            if (!resultItems.isEmpty()) {
                resultItems.clear();
            }
            // The adapter is null until a first load has built it, so the grid is only refreshed
            // when one exists.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // Ids "01" to "03" are the favourites, recent and top lists.
            switch (categoryId) {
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
            // The reload is posted, not run inline, so it happens after this selection has
            // returned.
            new Handler().postDelayed(new SeriesTaskRunnable(this, 0), 0);
        }
    }

    /** A locked category asks for the parental PIN first. */
    public final void openSelectedSeries() {
        // This throws when selectedIndex is not a valid index of categories.
        if (AppUtils.isProtected(categories.get(selectedIndex).pin)) {
            new HttpDataSourceFactory(this, selectedIndex, new SeriesItemCallbacks(this, 4));
        } else {
            new Handler().postDelayed(new SeriesTaskRunnable(this, 2), 0);
        }
    }

    public final void loadSeries() {
        // The task reads pageNumber, categoryId and categoryType at the time of this call. Keeping
        // it in loadTask lets selectCategory cancel it.
        loadTask = new ListLoadTask(this, pageNumber, categoryId, categoryType, new ListCallback(9, this));
        loadTask.execute();
    }

    public final void updateEmptyState() {
        if (resultItems.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            // Clearing first stops placeholders from stacking when the grid is empty again and
            // again.
            emptyContainer.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            emptyContainer.addView(inflater.inflate(R.layout.empty_view, null));
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDestroy() {
        // A dialog still showing is cancelled before the window goes away.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes this screen and Home goes through AppUtils.goHome; every other key, and
        // every key-up, gets the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_HOME) {
                AppUtils.goHome(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
