/*
 * Screen that offers a two-column grid of source and player choices. Five entries each appear only
 * when their flag in the "streambox_sph" preferences is true, and a missing flag defaults to true.
 * Two entries are always added. A final entry is added only when "is_local_storage" is true and
 * the device is not in TV mode. With every flag unset, a phone gets 8 entries and a TV 7. The list
 * goes to a MultiTypeAdapter whose DetailsHolder gets the same list reference, so both see the
 * same positions.
 */
package com.selrotra.br.activity;

import base.BaseActivity;

import app.models.MenuItem;

import app.helpers.LoadingHelper;

import utils.AppUtils;

import androidx.recyclerview.widget.DefaultItemAnimator;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrotra.br.R;

import java.util.ArrayList;

import holders.DetailsHolder;

import app.adapters.MultiTypeAdapter;

import app.tasks.ViewClickHandler;

public class SelectPlayerActivity extends BaseActivity {

    public static final int NONE = 0;

    @Override
    public final int getLayoutResId() {
        return R.layout.choose_player;
    }

    @Override
    public final void onBackPressed() {
        // Only TV mode gets the default back handling; otherwise showPermissionDialog is called
        // and super is not.
        if (AppUtils.isTvMode(this)) {
            super.onBackPressed();
        } else {
            app.common.AppUtils.showPermissionDialog(this);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        
        AppUtils.prepareActivity(this);
        
        AppUtils.applyActivityPreferences(this);
        
        AppUtils.configureActivityWindow(this);
        
        // The TV-mode result is kept once and reused below for the last entry's condition and for
        // initial focus.
        boolean b = AppUtils.isTvMode(this);
        
        findViewById(R.id.im_cen).setBackgroundResource(AppUtils.getBackgroundResource(this));
        
        new LoadingHelper(this);
        
        SharedPreferences sp = getSharedPreferences("streambox_sph", 0);
        sp.edit();
        
        RecyclerView rv = findViewById(R.id.playerRecycler);
        GridLayoutManager glm = new GridLayoutManager(this, 2);
        glm.setSpanCount(2);
        rv.setLayoutManager(glm);
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setHasFixedSize(true);
        
        ArrayList<MenuItem> menuItems = new ArrayList<>();
        
        // Boolean.TRUE.equals on the boxed primitive is true exactly when the stored flag is true.
        if (Boolean.TRUE.equals(sp.getBoolean("select_xui", true))) {
            menuItems.add(new MenuItem(
                getString(R.string.sync_xui_panel), 
                R.drawable.ic_upload, 
                Boolean.FALSE));
        }
        if (Boolean.TRUE.equals(sp.getBoolean("select_stream", true))) {
            menuItems.add(new MenuItem(
                getString(R.string.stream_url), 
                R.drawable.ic_player, 
                Boolean.FALSE));
        }
        if (Boolean.TRUE.equals(sp.getBoolean("select_playlist", true))) {
            menuItems.add(new MenuItem(
                getString(R.string.steak_playlist), 
                R.drawable.ic_playlist, 
                Boolean.FALSE));
        }
        if (Boolean.TRUE.equals(sp.getBoolean("select_device_id", true))) {
            menuItems.add(new MenuItem(
                getString(R.string.device_mac), 
                R.drawable.ic_mac, 
                Boolean.FALSE));
        }
        if (Boolean.TRUE.equals(sp.getBoolean("select_single", true))) {
            menuItems.add(new MenuItem(
                getString(R.string.add_show), 
                R.drawable.ic_movie, 
                Boolean.FALSE));
        }
        
        // These two entries ignore preferences, and like the last entry they pass TRUE as the
        // third argument, while the preference-gated ones pass FALSE.
        menuItems.add(new MenuItem(
            getString(R.string.local_video), 
            R.drawable.ic_vidmp, 
            Boolean.TRUE));
        
        menuItems.add(new MenuItem(
            getString(R.string.vlc_player), 
            R.drawable.vlc_white, 
            Boolean.TRUE));
        
        if (Boolean.TRUE.equals(sp.getBoolean("is_local_storage", true)) && !b) {
            menuItems.add(new MenuItem(
                getString(R.string.choose_player), 
                R.drawable.ic_dualze, 
                Boolean.TRUE));
        }
        
        // Passing menuItems to both the adapter and the holder means later changes to the list are
        // seen by both.
        MultiTypeAdapter adapter = new MultiTypeAdapter(
            menuItems, 
            new DetailsHolder(this, 5, menuItems), 
            1);
        rv.setAdapter(adapter);
        
        // On TV the grid takes focus so the remote can move through the entries at once.
        if (b) {
            rv.requestFocus();
        }
        
        findViewById(R.id.sett_close).setOnClickListener(new ViewClickHandler(25, this));
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on key-down goes through the overridden onBackPressed, so the TV and non-TV split
        // applies to the remote key too. HOME is handed to handleHomeKey, and all other keys go to
        // the default handling.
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
