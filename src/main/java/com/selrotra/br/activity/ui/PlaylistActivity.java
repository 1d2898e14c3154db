/*
 * Builds the landscape home screen of a playlist, applying theme, locale, window flags and
 * background before any tile is wired. Every tile click goes through onClick. The live TV, movies
 * and multi-screen tiles post a PlaylistNavigator with modes 1, 2 and 3. Settings starts
 * SettingActivity, and the subscribe button opens a dialog that calls close() back on this
 * activity. After the permission request is issued, a PlaylistNavigator with mode 0 is scheduled
 * to run 600 ms later.
 */
package com.selrotra.br.activity.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.session.w_2;
import android.view.View;

import B1.x_2;

import app.glossy.listeners.PlaylistNavigator;
import app.ui.listener.CloseCallback;


import com.selrotra.br.R;
import com.selrotra.br.activity.setting.SettingActivity;

import permission.PermissionCallback;
import permission.PermissionManager;
import utils.AppUtils;

/**
 * The home of an M3U playlist: its live TV, its movies and the multi-screen player, the settings
 * and sign-out (which forgets the playlist).
 */
public class PlaylistActivity extends BaseHomeActivity implements View.OnClickListener, CloseCallback {

    public w_2 mediaSession;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_playlist;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.applyTheme(this);
        AppUtils.applyLocale(this);
        AppUtils.applyWindowFlags(this);
        findViewById(R.id.root).setBackgroundResource(AppUtils.getBackgroundRes(this));
        mediaSession = new w_2(this);
        // Each id must exist in activity_playlist, because findViewById's result is used without a
        // null check; one listener serves all five.
        int[] buttons = {R.id.live_tv, R.id.movies, R.id.multi_screen, R.id.btn_settings, R.id.btn_subscribe};
        for (int button : buttons) {
            findViewById(button).setOnClickListener(this);
        }
        // On TV devices the live TV tile takes focus, so D-pad navigation starts there. Touch
        // devices get no initial focus.
        if (AppUtils.isTvDevice(this)) {
            findViewById(R.id.live_tv).requestFocus();
        }
        PermissionManager.getInstance().requestPermission(false, new PermissionCallback());
        // Mode 0 is posted with a delay rather than run inline, so it runs only after onCreate and
        // the permission request have returned.
        new Handler().postDelayed(new PlaylistNavigator(this, 0), 600);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.live_tv:
                // Posting instead of calling run() directly lets this click handler return first.
                // The mode number alone tells PlaylistNavigator which screen to open.
                new Handler().post(new PlaylistNavigator(this, 1));
                break;
            case R.id.movies:
                new Handler().post(new PlaylistNavigator(this, 2));
                break;
            case R.id.multi_screen:
                new Handler().post(new PlaylistNavigator(this, 3));
                break;
            case R.id.btn_settings:
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.btn_subscribe:
                app.common.AppUtils.showSubscribeDialog(this, this);
                break;
        }
    }

    /** The sign-out confirmed in the dialog. */
    @Override
    public void close() {
        new x_2(0, this).c();
    }
}
