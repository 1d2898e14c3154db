/*
 * Builds the settings hub: a four-column grid of SettingItem tiles shown through SettingAdapter,
 * with taps passed to a CallbackDispatcher. Before the tiles are built, onCreate adds up the bytes
 * under the internal and external cache directories with the recursive getDirectorySize and keeps
 * the formatted total in cacheSizeText, which only the clear-cache tile shows. The loading dialog
 * and AccountDatabase are created in onCreate and released in onDestroy. onResume recreates the
 * screen when AppConfig.themeChanged is set, so a theme chosen on another screen is applied on
 * return.
 */
package com.selrotra.br.activity.setting;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.media.session.w_2;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.SettingAdapter;
import base.BaseActivity;
import com.selrotra.br.R;
import app.playback.CallbackDispatcher;
import config.AppConfig;
import database.AccountDatabase;
import dialogs.LoadingDialog;
import app.tasks.ViewClickHandler;
import app.models.SettingItem;
import utils.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class SettingActivity extends BaseActivity {

    public w_2 prefs;
    public RecyclerView recyclerView;
    public SettingAdapter adapter;
    /**
     * Copied into the clear-cache tile when loadSettingItems runs, so it must be set before that
     * call; changing it later does not update a tile that already exists.
     */
    public String cacheSizeText;
    public AccountDatabase cacheHelper;
    public ArrayList<SettingItem> settingItemArrayList;
    public LoadingDialog progressDialog;
    /**
     * Boxed result of AppUtils.isTvDevice; every check goes through Boolean.TRUE.equals, which
     * treats a null as false.
     */
    public Boolean isTv;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        AppUtils.applyLocale(this);
        AppUtils.applyFontScale(this);
        AppUtils.applyWindowFlags(this);

        View ll_bar = findViewById(R.id.main_bg_color);
        ll_bar.setBackgroundResource(AppUtils.getBackgroundRes(this));

        isTv = AppUtils.isTvDevice(this);

        findViewById(R.id.button_back).setOnClickListener(new ViewClickHandler(9, this));
        if (Boolean.TRUE.equals(isTv)) {
            // On TV the on-screen back button is hidden, and the hardware BACK key handled in
            // onKeyDown closes the screen.
            findViewById(R.id.button_back).setVisibility(View.GONE);
        }

        // Must exist before loadSettingItems, which calls prefs.D() three times.
        prefs = new w_2(this);
        progressDialog = new LoadingDialog(this);
        cacheHelper = new AccountDatabase(this);

        settingItemArrayList = new ArrayList<>();

        try {
            // Any exception thrown here, including one from AppUtils.formatSize, falls back to the
            // literal "0 MB". Failures inside getDirectorySize are caught there and do not reach
            // this catch.
            cacheSizeText = AppUtils.formatSize( getDirectorySize(this.getCacheDir()) + getDirectorySize(this.getExternalCacheDir()) );
        } catch (Exception e) {
            cacheSizeText = "0 MB";
            e.printStackTrace();
        }

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 4);
        mLayoutManager.setSpanCount(4);
        recyclerView.setLayoutManager(mLayoutManager);

        // Fills the list before the adapter is created, because the adapter receives this same
        // list instance.
        loadSettingItems();

        adapter = new SettingAdapter(this, settingItemArrayList, new CallbackDispatcher(12, this));
        recyclerView.setAdapter(adapter);

        if (Boolean.TRUE.equals(isTv)) {
            // On TV, focus starts in the grid so D-pad navigation begins on the tiles.
            recyclerView.requestFocus();
        }
    }

    @Override
    public final void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            // A dialog still showing when the activity is destroyed would leak its window, so it
            // is cancelled first.
            progressDialog.cancel();
        }
        try {
            // Errors from close are printed and swallowed so that super.onDestroy always runs.
            cacheHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only key-down events are handled: HOME opens the app menu, BACK finishes, and every
        // other key falls through to super.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_HOME:
                    AppUtils.openMenu(this);
                    return true;
                case KeyEvent.KEYCODE_BACK:
                    finish();
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        if (Boolean.TRUE.equals(AppConfig.themeChanged)) {
            // The flag is cleared before recreate() so the recreated activity's onResume does not
            // recreate again in a loop; needsRecreate is raised for other code to read.
            AppConfig.themeChanged = false;
            AppConfig.needsRecreate = true;
            recreate();
        }
        super.onResume();
    }

    public final void loadSettingItems() {

        // Clearing first means repeated calls rebuild the list instead of appending duplicate
        // tiles.
        if (!settingItemArrayList.isEmpty()) {
            settingItemArrayList.clear();
        }

        // Tiles are added in a fixed order. Stream format, automation and profile are skipped when
        // prefs.D() equals "playlist", and privacy policy is skipped on TV, so the list has 11 to
        // 15 entries (for example 11 in playlist mode on a TV). The index of every later tile
        // therefore depends on these conditions.
        settingItemArrayList.add(new SettingItem(getResources().getString(R.string.general), R.drawable.ic_general, ""));
        settingItemArrayList.add(new SettingItem(getResources().getString(R.string.ui_settings), R.drawable.ic_interface, ""));

        // Some entries are not offered in playlist mode
        if (!prefs.D().equals("playlist")) {
            settingItemArrayList.add(new SettingItem(getResources().getString(R.string.stream_format), R.drawable.ic_stream_format, ""));
        }

        settingItemArrayList.add(new SettingItem(getResources().getString(R.string.multi_screen), R.drawable.ic_multi_screen, ""));

        if (!prefs.D().equals("playlist")) {
            settingItemArrayList.add(new SettingItem(getResources().getString(R.string.automation), R.drawable.ic_automation, ""));
        }

        settingItemArrayList.add(new SettingItem(getResources().getString(R.string.time_format), R.drawable.ic_time_format, ""));
        settingItemArrayList.add(new SettingItem(getResources().getString(R.string.parental_control), R.drawable.ic_shield, ""));
        // Calls AppUtils.isTvDevice again instead of reading the isTv field; both give the same
        // answer in onCreate.
        if (!AppUtils.isTvDevice(this)) {
            settingItemArrayList.add(new SettingItem(getResources().getString(R.string.privacy_policy), R.drawable.ic_privacy, ""));
        }
        settingItemArrayList.add(new SettingItem(getResources().getString(R.string.notifications), R.drawable.ic_notifications, ""));
        // The only tile with a subtitle, the cache size worked out in onCreate.
        settingItemArrayList.add(new SettingItem(getResources().getString(R.string.clear_cache), R.drawable.ic_clear_cache, cacheSizeText));
        settingItemArrayList.add(new SettingItem(getResources().getString(R.string.accounts), R.drawable.ic_accounts, ""));

        if (!prefs.D().equals("playlist")) {
            settingItemArrayList.add(new SettingItem(getResources().getString(R.string.profile), R.drawable.ic_profile, ""));
        }

        settingItemArrayList.add(new SettingItem(getResources().getString(R.string.speed_test), R.drawable.ic_speed_test, ""));
        settingItemArrayList.add(new SettingItem(getResources().getString(R.string.feedback), R.drawable.ic_feedback, ""));
        settingItemArrayList.add(new SettingItem(getResources().getString(R.string.about), R.drawable.ic_about, ""));
    }

    // Total size in bytes of all files below the directory
    public static long getDirectorySize(File dir) {
        // Accumulates bytes of plain files and adds the recursive total of each subdirectory. For
        // a tree with a.bin of 100 bytes and sub/b.bin of 50 bytes, the result is 100 + 50 = 150.
        long size = 0L;
        try {
            File[] files = dir.listFiles();
            // listFiles returns null for a null directory, for a path that is not a directory, or
            // for one that cannot be read. The resulting exception is caught below and the method
            // returns 0.
            Objects.requireNonNull(files);
            for (File file : files) {
                // Null entries, and entries that are neither a file nor a directory, add nothing.
                if (file != null && file.isDirectory()) {
                    size += getDirectorySize(file);
                } else if (file != null
                        && file.isFile()) {
                    size += file.length();
                }
            }
            return size;
        } catch (Exception e) {
            e.printStackTrace();
            // If an exception happens partway through the loop, the bytes counted so far are
            // returned as a partial total.
            return size;
        }
    }
}
