/*
 * Search screen for the kind of content named by the "page" intent extra. onCreate reads that
 * extra, builds a six-column results grid and wires the search field, search button and back image
 * to handler objects. search() then picks a task from the stored page, hands it the field's
 * current text and a result handler, and calls execute(). updateLoadingState swaps between a
 * freshly inflated loader and the results list. onCreate assigns every view field and page, so it
 * must run before search() or updateLoadingState is called.
 */
package com.selrotra.br.activity;

import app.tasks.EditorActionHandler;

import base.BaseActivity;

import app.iptv.DetailsLoadTask;
import app.iptv.DataSyncTask;

import utils.AppUtils;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrotra.br.R;

import app.ui.DialogStyler;

import app.handlers.SearchClickListener;
import app.handlers.SearchResultCallback;

import app.session2.ClickAction;

public class SearchActivity extends BaseActivity {

    public static final int defaultFlag = 0;

    public EditText searchField;
    public FrameLayout loaderContainer;
    public RecyclerView resultsRecycler;
    public ProgressBar progressBar;
    public String page;

    // Starts the search task that matches the page this screen was opened for.
    public final void search() {
        // The playlist variants differ from their plain cases only by passing true, and Movie and
        // Live results go to different handler types. For example, "LivePlaylist" starts
        // DetailsLoadTask(true) with SearchResultCallback mode 1. Any other page value starts
        // nothing.
        switch (page) {
            case "Movie":
                new DetailsLoadTask(this, false, searchField.getText().toString(), new ClickAction(18, this)).execute();
                break;
            case "Series":
                new DataSyncTask(this, searchField.getText().toString(), new SearchResultCallback(this, 0)).execute();
                break;
            case "Live":
                new DetailsLoadTask(this, false, searchField.getText().toString(), new SearchResultCallback(this, 1)).execute();
                break;
            case "LivePlaylist":
                new DetailsLoadTask(this, true, searchField.getText().toString(), new SearchResultCallback(this, 1)).execute();
                break;
            case "MoviePlaylist":
                new DetailsLoadTask(this, true, searchField.getText().toString(), new ClickAction(18, this)).execute();
                break;
        }
    }

    public final void updateLoadingState(Boolean loading) {
        // Only an explicit FALSE shows the results, so a null argument falls through to the
        // loading branch.
        if (Boolean.FALSE.equals(loading)) {
            loaderContainer.setVisibility(View.GONE);
            resultsRecycler.setVisibility(View.VISIBLE);
        } else {
            resultsRecycler.setVisibility(View.GONE);
            loaderContainer.setVisibility(View.VISIBLE);
            // Clearing first keeps repeated loading calls from stacking several loader layouts in
            // the container.
            loaderContainer.removeAllViews();
            View layout = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.loader_layout, null);
            // Inside the inflated loader, only the child with id cn is hidden before it is shown.
            layout.findViewById(R.id.cn).setVisibility(View.GONE);
            loaderContainer.addView(layout);
        }
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_search;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        
        AppUtils.prepareActivity(this);
        
        AppUtils.applyActivityPreferences(this);
        
        AppUtils.configureActivityWindow(this);
        
        findViewById(R.id.im_cen).setBackgroundResource(AppUtils.getBackgroundResource(this));
        findViewById(R.id.img_back).setOnClickListener(new SearchClickListener(this, 0));
        
        // On TV the back image is hidden, and the remote's back key reaches onBackPressed through
        // onKeyDown instead.
        if (AppUtils.isTvMode(this)) {
            findViewById(R.id.img_back).setVisibility(View.GONE);
        }
        
        page = getIntent().getStringExtra("page");
        
        progressBar = findViewById(R.id.progress_bar);
        loaderContainer = findViewById(R.id.mainRelative);
        resultsRecycler = findViewById(R.id.movieRecycler);
        
        // The span count of 1 is replaced at once, so the grid ends up with six columns.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        layoutManager.setSpanCount(6);
        resultsRecycler.setLayoutManager(layoutManager);
        DialogStyler.applyItemAnimator(resultsRecycler);
        resultsRecycler.setHasFixedSize(true);
        
        searchField = findViewById(R.id.search_field);
        searchField.setOnEditorActionListener(new EditorActionHandler(this, 9));
        
        // Focusing the field on TV lets remote input reach it without a touch.
        if (AppUtils.isTvMode(this)) {
            searchField.requestFocus();
        }
        
        findViewById(R.id.searchBtn).setOnClickListener(new SearchClickListener(this, 1));
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Action 0 is ACTION_DOWN, and key codes 4 and 3 are BACK and HOME. Both are consumed on
        // key-down, and any other key or action goes to the default handling.
        if (event.getAction() == 0) {
            if (keyCode == 4) {
                onBackPressed();
                return true;
            } else if (keyCode == 3) {
                AppUtils.handleHomeKey(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
