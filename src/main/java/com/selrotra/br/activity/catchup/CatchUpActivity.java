/*
 * Shows a two-column grid of catch-up entries in landscape, with a loading dialog and a panel for
 * when there is nothing to show. onCreate wires the views and helpers, builds an ApiClient with a
 * CatchUpCategoryListener, and starts an ActivityTask last. updateEmptyState then switches between
 * the grid and the panel based only on whether channels is empty, so onCreate must have run before
 * it is called.
 */
package com.selrotra.br.activity.catchup;

import app.media.ApiClient;

import app.tasks.ActivityTask;
import app.tasks.CatchUpCategoryListener;
import app.tasks.FilterTextWatcher;
import app.tasks.ViewClickHandler;

import base.BaseActivity;

import dialogs.LoadingDialog;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrotra.br.R;

import java.util.ArrayList;

import app.adapters.SelectableListAdapter;

import helpers.AdapterHelper;

import app.ui.DialogStyler;

import utils.AppUtils;

public class CatchUpActivity extends BaseActivity {

    public static final int startPage = 0;

    public RecyclerView recyclerView;
    public SelectableListAdapter adapter;
    /**
     * Raw list whose emptiness alone decides what updateEmptyState shows; it starts empty, so a
     * call before anything is added shows the no-data panel.
     */
    public ArrayList channels;
    public ApiClient pageLoader;
    public FrameLayout emptyContainer;
    public LoadingDialog dialog;
    public AdapterHelper dataHelper;

    public final FilterTextWatcher refreshListener = new FilterTextWatcher(this,0);

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_catch_up;
    }

    /**
     * A non-empty list shows the grid and hides the panel; otherwise the grid is hidden and a
     * freshly inflated no-data view fills the panel.
     */
    public final void updateEmptyState() {
        if (!channels.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
            boolean t = AppUtils.isTvDevice(this);
            if (t) {
                // On TV devices focus moves into the grid so remote navigation starts on the
                // items.
                recyclerView.requestFocus();
            }
            return;
        }

        recyclerView.setVisibility(View.GONE);
        emptyContainer.setVisibility(View.VISIBLE);
        // Clearing first keeps repeated empty calls from stacking several no-data views in the
        // container.
        emptyContainer.removeAllViews();

        LayoutInflater inflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View v = inflater.inflate(R.layout.nodatafound, null);

        View layout = v.findViewById(R.id.relativeReload);
        // The reload area of the no-data layout is hidden, so this panel offers no reload control.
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

        findViewById(R.id.imageview_back).setOnClickListener(new ViewClickHandler(0, this));

        // TV devices get no on-screen back button; the back key in onKeyDown still closes the
        // screen.
        if (AppUtils.isTvDevice(this)) {
            findViewById(R.id.imageview_back).setVisibility(View.GONE);
        }

        dialog = new LoadingDialog(this);

        dataHelper = new AdapterHelper(this, 10);
        pageLoader = new ApiClient(this, 7, new CatchUpCategoryListener(this));

        channels = new ArrayList<>();
        emptyContainer = findViewById(R.id.emptyContainer);

        recyclerView = findViewById(R.id.recycler_view);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanCount(2);
        recyclerView.setLayoutManager(layoutManager);

        DialogStyler.applyItemAnimator(recyclerView);
        recyclerView.setHasFixedSize(true);

        // Started last, once every field above has been assigned.
        new ActivityTask(0, this).execute(new String[0]);
    }

    @Override
    public final void onDestroy() {
        // A loading dialog still showing when the activity is destroyed is cancelled first, which
        // avoids leaking its window.
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }

        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only key-down events are handled here: back closes this screen, home goes through
        // AppUtils.goHome, and any other key or action falls to the base class.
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
