/*
 * Lists the saved accounts in a two-column grid. onCreate wires the screen and starts ActivityTask
 * type 10, which fills userItems. updateListVisibility then shows either the grid or a
 * placeholder. callFirstNonNullGetter reads a value by trying a list of getter names through
 * reflection.
 */
package com.selrotra.br.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.media.session.w_2;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrotra.br.R;

import java.lang.reflect.Method;
import java.util.ArrayList;

import app.tasks.ActivityTask;
import app.tasks.ViewClickHandler;
import app.ui.DialogStyler;
import base.BaseActivity;
import dialogs.LoadingDialog;
import utils.AppUtils;

/**
 * The saved accounts in a two-column grid (ActivityTask's default type loads them). A tap signs in
 * again, a long press asks and deletes (ChannelListHolder mode 2).
 */
public class UsersListActivity extends BaseActivity {

    public LoadingDialog loadingDialog;
    public w_2 helper;
    public RecyclerView userGrid;
    public FrameLayout emptyContainer;
    public ArrayList userItems;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_account_list;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.applyWindowSettings(this);
        AppUtils.applyThemeSettings(this);
        AppUtils.applyDisplaySettings(this);
        findViewById(R.id.account_root).setBackgroundResource(AppUtils.getBackgroundResource(this));
        // Code 27 of ViewClickHandler is the back action of this screen.
        findViewById(R.id.account_back).setOnClickListener(new ViewClickHandler(27, this));

        loadingDialog = new LoadingDialog(this);
        helper = new w_2(this);
        userItems = new ArrayList<>();
        emptyContainer = findViewById(R.id.account_empty);
        userGrid = findViewById(R.id.account_list);
        // The grid has two columns; setHasFixedSize below tells it that item changes do not resize
        // it.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        userGrid.setLayoutManager(gridLayoutManager);
        DialogStyler.applyItemAnimator(userGrid);
        userGrid.setHasFixedSize(true);

        new ActivityTask(10, this).execute(new String[0]);
    }

    /**
     * Shows the grid, or the empty placeholder when no account is saved.
     */
    public final void updateListVisibility() {
        if (userItems.isEmpty()) {
            userGrid.setVisibility(View.GONE);
            // The placeholder is rebuilt on every call; removeAllViews keeps only one copy.
            emptyContainer.setVisibility(View.VISIBLE);
            emptyContainer.removeAllViews();
            View emptyView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_empty, null);
            emptyView.findViewById(R.id.txtHelp).setVisibility(View.GONE);
            emptyContainer.addView(emptyView);
        } else {
            userGrid.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The value of the first of the named no-argument getters that exists and returns non-null.
     */
    public static String callFirstNonNullGetter(Object target, String... names) {
        // getMethod finds only public methods, inherited ones included. Any exception, such as a
        // missing method or a getter that throws, moves on to the next name. For example, with
        // "getName" and "getTitle", if getName is missing and getTitle returns "X", the result is
        // "X". With no names, or only nulls, the result is null.
        for (String name : names) {
            try {
                Method method = target.getClass().getMethod(name);
                Object value = method.invoke(target);
                if (value != null) {
                    // String.valueOf turns a non-null value into its toString() text.
                    return String.valueOf(value);
                }
            } catch (Exception ignored) {
            }
        }
        return null;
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
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key performs the back arrow's click, so both take the same path.
            findViewById(R.id.account_back).performClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
