/*
 * A landscape screen that lists categories in a two-column RecyclerView grid, with an empty view
 * shown in its place when the list is empty. onCreate sets up the helpers, an ApiClient with a
 * CategoryClickHandler, the layout manager and the item animator, then starts ActivityTask code 8
 * with no arguments. updateEmptyState switches between the grid and the empty view based on the
 * contents of categories. onDestroy cancels a loading dialog that is still showing.
 */
package com.selrotra.br.activity;

import app.media.ApiClient;

import app.adapters.SelectableListAdapter;

import base.BaseActivity;

import dialogs.LoadingDialog;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.media.session.w_2;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import helpers.AdapterHelper;

import app.ui.DialogStyler;

import app.handlers.CategoryClickHandler;

import app.tasks.ActivityTask;
import app.tasks.FilterTextWatcher;
import app.tasks.ViewClickHandler;

import utils.AppUtils;

import com.selrotra.br.R;

public class CategoriesActivity extends BaseActivity {

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_movies;
    }

    public static final int DEFAULT_FLAG = 0;
    /**
     * Created with the instance, before onCreate binds any views.
     */
    public final FilterTextWatcher retryClickListener = new FilterTextWatcher(this, 2);

    public ApiClient apiClient;
    public w_2 prefs;
    public RecyclerView categoriesList;
    /**
     * Raw list read by updateEmptyState; it starts empty in onCreate, so a call before it is
     * filled shows the empty view.
     */
    public ArrayList categories;
    public SelectableListAdapter adapter;
    public AdapterHelper networkHelper;
    public LoadingDialog loadingDialog;
    public FrameLayout emptyContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.applyWindowFlags(this);

        AppUtils.applyTheme(this);
        AppUtils.applyLocale(this);

        findViewById(R.id.mainmenu).setBackgroundResource(AppUtils.getBackgroundRes(this));

        findViewById(R.id.back).setOnClickListener(new ViewClickHandler(19, this));
         if (AppUtils.isTvDevice(this))
            findViewById(R.id.back).setVisibility(View.GONE);
        loadingDialog = new LoadingDialog(this);
        networkHelper = new AdapterHelper(this, 10);
        prefs = new w_2(this);
        apiClient = new ApiClient(this, 7, new CategoryClickHandler(this));
        categories = new ArrayList<>();
        emptyContainer = findViewById(R.id.errorLayoutContainer);
        categoriesList = findViewById(R.id.categoriesRecyclerView);

        // The span count of 2 is passed to the constructor and set again; both give two columns.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanCount(2);
        categoriesList.setLayoutManager(layoutManager);
        DialogStyler.applyItemAnimator(categoriesList);
        // Tells the RecyclerView that adapter content changes do not alter its own size, so item
        // changes skip a full relayout.
        categoriesList.setHasFixedSize(true);

        new ActivityTask(8, this).execute(new String[0]);
    }

    @Override public final void onDestroy() {
        // The dialog is cancelled only when it exists and is showing, which avoids a leaked window
        // when the activity is destroyed mid-load.
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.cancel();
        super.onDestroy();
    }

    public final void updateEmptyState() {
        if (!categories.isEmpty()) {
            categoriesList.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
            if (AppUtils.isTvDevice(this))
                categoriesList.requestFocus();
        } else {
            categoriesList.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            // Old children are removed before empty_complex is inflated, so repeated calls leave a
            // single empty view; its error button is then hidden.
            emptyContainer.removeAllViews();
            // Inflating with a null parent means the layout root's own layout params are not
            // applied before addView.
            View v = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.empty_complex, null);
            v.findViewById(R.id.errorButton).setVisibility(View.GONE);
            emptyContainer.addView(v);
        }
    }

    @Override public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) { finish(); return true; }
            else if (keyCode == KeyEvent.KEYCODE_HOME) { AppUtils.goHome(this); return true; }
        }
        return super.onKeyDown(keyCode, event);
    }

}
