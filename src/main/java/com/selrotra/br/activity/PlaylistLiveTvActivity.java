/*
 * Live TV playlist browser with a vertical category list beside a paged grid of channels, reusing
 * the movie playlist layout. onCreate builds the views and posts PlaylistLiveTvRunnable variant 2
 * to run once setup is done. selectCategory switches the category, cancels any running load,
 * empties the grid and posts variant 1, while loadChannels starts a PlaylistMovieLoadTask for the
 * current page and category with ListCallback 10. The lists, page number, category id, selected
 * index and flags are public fields, reachable by the handler, callback and scroll-listener
 * objects that are built with this activity.
 */
package com.selrotra.br.activity;

import app.media.ApiClient;

import app.tasks.FilterTextWatcher;

import app.adapters.ChoiceAdapter;
import app.adapters.OptionAdapter;

import base.BaseActivity;

import app.iptv.PlaylistMovieLoadTask;

import dialogs.LoadingDialog;

import android.annotation.SuppressLint;
import android.app.Activity;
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

import java.util.ArrayList;

import com.selrotra.br.R;

import app.ui.ListCallback;
import app.ui.DialogStyler;

import app.handlers.PlaylistLiveTvClickListener;
import app.handlers.PlaylistLiveTvRunnable;
import app.handlers.PlaylistLiveTvCallbacks;
import app.handlers.InfiniteScrollListener;

import datasource.HttpDataSourceFactory;

import app.models.Category;

import utils.AppUtils;

public class PlaylistLiveTvActivity extends BaseActivity {

    public static final int NO_FLAGS = 0;
	
    public LoadingDialog playlistHelper;
    public OptionAdapter syncHelper;
    public PlaylistMovieLoadTask loadTask;

    /**
     * channels backs the grid for the chosen category; items holds the categories, cast to
     * Category by index in selectCategory and handleItemSelected.
     */
    public ArrayList channels;
    public ArrayList items;
    /**
     * Page number handed to each new load task; starts at 1.
     */
    public int currentPage = 1;
    /**
     * Boxed flags; selectCategory sets loading to true before it posts a reload.
     */
    public Boolean loading = false, refreshPending = false, retryPending = false;
	
    public ProgressBar progressBar;
    public FrameLayout emptyContainer;
    public RecyclerView channelGrid;
    public ApiClient adapter;

    public RecyclerView categoryList;
    public ChoiceAdapter categoryAdapter;
    /**
     * Empty until a category is selected, and passed unchanged to each load task.
     */
    public String categoryId = "";
    public int selectedIndex = 0;
    /**
     * Built during field initialization with this activity and variant 7.
     */
    public final FilterTextWatcher filterWatcher = new FilterTextWatcher(this, 7);
	
    @Override
    public final int getLayoutResId() {
        return R.layout.activity_playlist_movie;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.prepareWindow(this);
        AppUtils.prepareLocale(this);
        AppUtils.prepareFullscreen(this);
        findViewById(R.id.bg).setBackgroundResource(AppUtils.getBackgroundResource(this));
        findViewById(R.id.back_button).setOnClickListener(new PlaylistLiveTvClickListener(this, 0));
        if (AppUtils.isTvDevice(this)) {
            findViewById(R.id.back_button).setVisibility(View.GONE);
        }
        TextView headerTitle = findViewById(R.id.text_title);
        headerTitle.setText(getString(R.string.playlist_tv));
        progressBar = findViewById(R.id.progress);
        emptyContainer = findViewById(R.id.empty_container);
        channelGrid = findViewById(R.id.recycler_view);
        categoryList = findViewById(R.id.category_recycler);
		
        //Popups
        playlistHelper = new LoadingDialog(this);
		
        //Recycler
        adapter = new ApiClient(this, 7, new PlaylistLiveTvCallbacks(this, 1));
		
        // The span count of 1 given to the constructor is replaced at once: 6 columns on TV
        // devices, 5 otherwise.
        GridLayoutManager layoutManager1 = new GridLayoutManager(this, 1);
        layoutManager1.setSpanCount(AppUtils.isTvDevice(this) ? 6 : 5);
        channelGrid.setLayoutManager(layoutManager1);
        DialogStyler.styleRecyclerView(channelGrid);
        channelGrid.setHasFixedSize(true);
        // Scroll-driven paging is handed to InfiniteScrollListener, which gets this grid's layout
        // manager and variant 4.
        channelGrid.addOnScrollListener(new InfiniteScrollListener(this, layoutManager1, 4));

        // Categories scroll vertically (1 is RecyclerView.VERTICAL) in normal order.
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this, 1, false);
        categoryList.setLayoutManager(layoutManager2);
        DialogStyler.styleRecyclerView(categoryList);
        categoryList.setHasFixedSize(true);

        //buttons
        findViewById(R.id.left_button).setOnClickListener(new PlaylistLiveTvClickListener(this, 1));
        findViewById(R.id.right_button).setOnClickListener(new PlaylistLiveTvClickListener(this, 2));
		
        // Both lists exist before the posted runnable runs, so code reached from it finds them
        // non-null.
        channels = new ArrayList<>();
        items = new ArrayList<>();
        // A zero delay still defers the runnable to a later pass of the main looper, after
        // onCreate has returned.
        new Handler().postDelayed(new PlaylistLiveTvRunnable(this, 2), 0);
    }

    /**
     * Positions outside items, which is every position while items is empty, are ignored with no
     * state change. For a valid position the order is: record index and id, move the highlight,
     * cancel the previous load, mark loading, empty channels and refresh the grid adapter if one
     * exists, then post the reload. The grid therefore shows empty while the new category loads.
     */
    public final void selectCategory(int position) {
        if (position < 0 || position >= items.size()) return;
        selectedIndex = position;
        categoryId = ((Category)items.get(position)).id;
        categoryAdapter.setSelectedPosition(position);
        if (loadTask != null) loadTask.cancel(true);
        loading = true;
        if (!channels.isEmpty()) channels.clear();
        if (syncHelper != null) syncHelper.refresh();
        new Handler().postDelayed(new PlaylistLiveTvRunnable(this, 1), 0);
    }

    /**
     * Visibility follows channels: a non-empty list shows the grid, an empty one shows a freshly
     * inflated placeholder after any earlier copy is removed.
     */
    public final void updateEmptyState() {
        if (!channels.isEmpty()) {
            channelGrid.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        } else {
            channelGrid.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            emptyContainer.removeAllViews();
            LayoutInflater infl = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams") View emptyLayout = infl.inflate(R.layout.layout_no_items, null);
            emptyContainer.addView(emptyLayout);
        }
    }

    /**
     * Each call replaces loadTask, so the cancel in selectCategory always targets the newest task;
     * results go to ListCallback variant 10.
     */
    public final void loadChannels() {
        loadTask = new PlaylistMovieLoadTask(this, currentPage, categoryId, new ListCallback(10, this));
        loadTask.execute();
    }
    
    /**
     * Reads the category at selectedIndex, so items must be non-empty even for the initial index
     * 0. A locked category is passed to HttpDataSourceFactory with callbacks variant 4 and the
     * method returns; any other posts PlaylistLiveTvRunnable variant 0.
     */
    public final void handleItemSelected() {
        Category category = (Category)items.get(selectedIndex);
        if (AppUtils.isLockedCategory(category.id)) {
            new HttpDataSourceFactory(this, selectedIndex, new PlaylistLiveTvCallbacks(this, 4));
            return;
        }
        new Handler().postDelayed(new PlaylistLiveTvRunnable(this, 0), 0);
    }
	
    /**
     * A dialog still showing is cancelled before super.onDestroy so it does not outlive the
     * activity window.
     */
    @Override
    public final void onDestroy() {
        //Popups
        if (playlistHelper != null && playlistHelper.isShowing())
            playlistHelper.cancel();
		
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only key-down back and home are consumed; other keys go to the inherited handling.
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
