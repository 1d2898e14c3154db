/*
 * Shows a vertical list of notifications taken from the shared static list AppConfig.G, or a "no
 * items" placeholder when that list is empty. onCreate prepares the window and background, wires
 * the back button, sets up the RecyclerView and attaches an ItemAdapter only when there is data.
 * It then calls updateEmptyState, which reads the same list again to decide which of the two views
 * is visible. Back and home keys are handled in onKeyDown.
 */
package com.selrotra.br.activity;

import app.adapters.ItemAdapter;

import app.tasks.ViewClickHandler;

import base.BaseActivity;

import config.AppConfig;

import utils.AppUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.selrotra.br.R;

import app.ui.DialogStyler;

import app.handlers.UnsupportedCastFunction;

public class NotificationsActivity extends BaseActivity {
	
    public static final int NO_FLAGS = 0;
    
    public RecyclerView recyclerView;
    public FrameLayout emptyContainer;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_notifications;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        AppUtils.prepareWindow(this);
        AppUtils.prepareLocale(this);
        AppUtils.prepareFullscreen(this);
        findViewById(R.id.bg).setBackgroundResource(AppUtils.getBackgroundResource(this));

        
        // On TV devices the on-screen back button is hidden; the back key still reaches onKeyDown.
        findViewById(R.id.back_button).setOnClickListener(new ViewClickHandler(21, this));
        if (AppUtils.isTvDevice(this)) {
            findViewById(R.id.back_button).setVisibility(View.GONE);
        }

        
        // Initialize views
        emptyContainer = findViewById(R.id.empty_container);
        recyclerView = findViewById(R.id.recycler_view);
        // Orientation 1 is RecyclerView.VERTICAL, and false keeps items in normal rather than
        // reversed order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
        recyclerView.setLayoutManager(layoutManager);
        DialogStyler.styleRecyclerView(recyclerView);

        // Declares that adapter changes do not resize the RecyclerView itself, so it can skip a
        // full relayout when items change.
        recyclerView.setHasFixedSize(true);

        // Load notifications
        ArrayList notificationList = AppConfig.G;
        // The adapter is attached only when there is data; in both branches updateEmptyState then
        // picks the visible view from the same list.
        if (notificationList.isEmpty()) {
            updateEmptyState();
        } else {
            ItemAdapter adapter = new ItemAdapter(notificationList, new UnsupportedCastFunction());
            recyclerView.setAdapter(adapter);
            updateEmptyState();
        }
    }

    
    /**
     * Reads AppConfig.G rather than the adapter, so it reflects the shared list as it is now. The
     * placeholder is rebuilt on each call, and removeAllViews runs first so repeated calls leave a
     * single copy.
     */
    public final void updateEmptyState() {
        ArrayList notifications = AppConfig.G;
        if (notifications.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            emptyContainer.removeAllViews();
            LayoutInflater infl = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent drops the root layout params of the placeholder; the
            // lint warning for that is suppressed.
            @SuppressLint("InflateParams") View emptyLayout = infl.inflate(R.layout.layout_no_items, null);
            // The go-live button from the shared placeholder layout is hidden on this screen.
            emptyLayout.findViewById(R.id.goLive).setVisibility(View.GONE);
            emptyContainer.addView(emptyLayout);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
            if (AppUtils.isTvDevice(this)) {
                // On TV, focus moves to the list so the remote's directional keys reach the items.
                recyclerView.requestFocus();
            }
        }
    }
	
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only key-down events for back and home are consumed by returning true; other keys and
        // actions go to the inherited handling.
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
