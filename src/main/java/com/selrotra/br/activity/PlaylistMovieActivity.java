/*
 * Movie playlist browser: categories in a vertical list next to a paged grid of movies. onCreate
 * wires views and buttons, then posts PlaylistMovieRunnable variant 1 for the first load. Choosing
 * a category through selectCategory cancels the running PlaylistMovieLoadTask, clears movies,
 * redraws the grid and posts variant 0. loadMovies starts a new task for currentPage and
 * categoryId whose results go to ListCallback 11. State lives in public fields, reachable by the
 * listener, runnable and callback objects that are built with this activity.
 */
package com.selrotra.br.activity;

import app.media.ApiClient;

import app.tasks.FilterTextWatcher;

import app.adapters.ChoiceAdapter;
import app.adapters.CardAdapter;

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

import app.handlers.PlaylistMovieClickListener;
import app.handlers.PlaylistMovieRunnable;
import app.handlers.PlaylistMovieCallbacks;
import app.handlers.InfiniteScrollListener;

import datasource.HttpDataSourceFactory;

import app.models.Category;

import utils.AppUtils;

public class PlaylistMovieActivity extends BaseActivity {

    public static final int NO_FLAGS = 0;
	
    public LoadingDialog playlistHelper;
    public CardAdapter syncHelper;
    public PlaylistMovieLoadTask loadTask;

    /**
     * movies backs the grid for the current category; items holds the categories, read by index as
     * Category.
     */
    public ArrayList movies;
    public ArrayList items;
    /**
     * Page handed to each load task; begins at 1.
     */
    public int currentPage = 1;
    /**
     * Boxed flags; loading is set to true by selectCategory before a reload is queued.
     */
    public Boolean loading = false, refreshPending = false, retryPending = false;
	
    public ProgressBar progressBar;
    public FrameLayout emptyContainer;
    public RecyclerView movieGrid;
    public ApiClient adapter;

    public RecyclerView categoryList;
    public ChoiceAdapter categoryAdapter;
    /**
     * Empty until a category is chosen; forwarded as-is to the load task.
     */
    public String categoryId = "";
    public int selectedIndex = 0;
    /**
     * Created with this activity and variant 8 during field initialization.
     */
    public final FilterTextWatcher filterWatcher = new FilterTextWatcher(this, 8);
	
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
        findViewById(R.id.back_button).setOnClickListener(new PlaylistMovieClickListener(this, 0));
        if (AppUtils.isTvDevice(this)) {
            findViewById(R.id.back_button).setVisibility(View.GONE);
        }
        TextView headerTitle = findViewById(R.id.text_title);
        headerTitle.setText(getString(R.string.playlist_movies));
        progressBar = findViewById(R.id.progress);
        emptyContainer = findViewById(R.id.empty_container);
        movieGrid = findViewById(R.id.recycler_view);
        categoryList = findViewById(R.id.category_recycler);
		
        //Popups
        playlistHelper = new LoadingDialog(this);
		
        //Recycler
        adapter = new ApiClient(this, 7, new PlaylistMovieCallbacks(this, 1));

        // The constructor's single span is overridden right away: 6 columns on a TV device, 5
        // elsewhere.
        GridLayoutManager layoutManager1 = new GridLayoutManager(this, 1);
        layoutManager1.setSpanCount(AppUtils.isTvDevice(this) ? 6 : 5);
        movieGrid.setLayoutManager(layoutManager1);
        DialogStyler.styleRecyclerView(movieGrid);
        movieGrid.setHasFixedSize(true);
        // Paging on scroll is delegated to InfiniteScrollListener with this grid's layout manager
        // and variant 5.
        movieGrid.addOnScrollListener(new InfiniteScrollListener(this, layoutManager1, 5));

        // Vertical category list (1 is RecyclerView.VERTICAL), not reversed.
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this, 1, false);
        categoryList.setLayoutManager(layoutManager2);
        DialogStyler.styleRecyclerView(categoryList);
        categoryList.setHasFixedSize(true);

        //buttons
        findViewById(R.id.left_button).setOnClickListener(new PlaylistMovieClickListener(this, 1));
        findViewById(R.id.right_button).setOnClickListener(new PlaylistMovieClickListener(this, 2));
		
        // The lists are created before the posted runnable, so code it reaches can fill them.
        movies = new ArrayList<>();
        items = new ArrayList<>();
        // With zero delay the runnable still waits for a later main-looper pass, after onCreate
        // finishes.
        new Handler().postDelayed(new PlaylistMovieRunnable(this, 1), 0);
    }

    /**
     * Any position outside items, including every position while items is empty, is ignored with
     * no state change. Otherwise the steps run in this order: store the index and id, highlight
     * the row, cancel the earlier load, set loading, clear movies and notify the card adapter if
     * present, then post the reload. The grid goes blank until new results arrive.
     */
    public final void selectCategory(int position) {
        if (position < 0 || position >= items.size()) return;
        selectedIndex = position;
        categoryId = ((Category)items.get(position)).id;
        categoryAdapter.setSelectedPosition(position);
        if (loadTask != null) loadTask.cancel(true);
        loading = true;
        if (!movies.isEmpty()) movies.clear();
        if (syncHelper != null) syncHelper.notifyDataSetChanged();
        new Handler().postDelayed(new PlaylistMovieRunnable(this, 0), 0);
    }

    public final void updateEmptyState() {
        // Local alias of the field; it refers to the same list object.
        ArrayList movies = this.movies;
        // A non-empty list shows the grid; an empty one shows the placeholder, rebuilt after any
        // earlier copy is removed.
        if (!movies.isEmpty()) {
            movieGrid.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        } else {
            movieGrid.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            emptyContainer.removeAllViews();
            LayoutInflater infl = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams") View emptyLayout = infl.inflate(R.layout.layout_no_items, null);
            emptyContainer.addView(emptyLayout);
        }
    }

    /**
     * Overwrites loadTask each time, so selectCategory always cancels the most recent task;
     * results arrive through ListCallback variant 11.
     */
    public final void loadMovies() {
        loadTask = new PlaylistMovieLoadTask(this, currentPage, categoryId, new ListCallback(11, this));
        loadTask.execute();
    }
    
    /**
     * Uses the category at selectedIndex, so items must hold at least one entry even for the
     * starting index 0. Locked categories go to HttpDataSourceFactory with callbacks variant 4 and
     * return early; others post PlaylistMovieRunnable variant 3.
     */
    public final void handleItemSelected() {
        Category category = (Category)items.get(selectedIndex);
        if (AppUtils.isLockedCategory(category.id)) {
            new HttpDataSourceFactory(this, selectedIndex, new PlaylistMovieCallbacks(this, 4));
            return;
        }
        new Handler().postDelayed(new PlaylistMovieRunnable(this, 3), 0);
    }
	
    /**
     * A showing dialog is cancelled before super.onDestroy so it does not remain tied to a
     * destroyed window.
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
        // Back and home key-down events are consumed; everything else is passed to the inherited
        // handling.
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
