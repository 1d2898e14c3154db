/*
 * Configures the multi-screen view: a split toggle stored under "is_screen" and a preview image
 * for the chosen layout, read from "screen_data". The choose-screen and back buttons use
 * SettingMultiScreenClickListener with indices 1 and 0. Save gets a ClickDispatcher built with
 * index 1 and the checkbox; the format and time-format screens construct the same class with 0 and
 * 2 and their prefs object. updateScreenImage re-reads the stored layout each time it runs, so the
 * preview can be refreshed after the value changes.
 */
package com.selrotra.br.activity.setting;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.media.session.w_2;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import base.BaseActivity;
import com.selrotra.br.R;
import app.settings.listeners.ClickDispatcher;
import app.settings.listeners.SettingMultiScreenClickListener;
import utils.AppUtils;

public class SettingMultiScreenActivity extends BaseActivity {

    public w_2 prefs;
    public ImageView iv_multi_screen;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_setting_multi_screen;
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

        Boolean isTv = AppUtils.isTvDevice(this);

        findViewById(R.id.button_back).setOnClickListener(new SettingMultiScreenClickListener(this, 0));
        if (Boolean.TRUE.equals(isTv)) {
            // The on-screen back button is hidden on TV, where the BACK key in onKeyDown leaves
            // the screen.
            findViewById(R.id.button_back).setVisibility(View.GONE);
        }

        prefs = new w_2(this);

        iv_multi_screen = findViewById(R.id.iv_multi_screen);

        CheckBox checkBox = findViewById(R.id.switch_split_png);
        // The toggle is on by default when the key is absent.
        checkBox.setChecked(((SharedPreferences) prefs.D).getBoolean("is_screen", true));

        findViewById(R.id.button_choose_screen).setOnClickListener(new SettingMultiScreenClickListener(this, 1));
        findViewById(R.id.button_save).setOnClickListener(new ClickDispatcher(this, 1, checkBox));

        // Runs after iv_multi_screen is assigned, which setImageResource needs.
        updateScreenImage();

        if (Boolean.TRUE.equals(isTv)) {
            findViewById(R.id.switch_split_png).requestFocus();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_HOME:
                    AppUtils.openMenu(this);
                    return true;
                case KeyEvent.KEYCODE_BACK:
                    // Unlike the other setting screens, BACK goes through onBackPressed instead of
                    // calling finish directly.
                    onBackPressed();
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void updateScreenImage() {
        // Layouts 1 to 5 each map to their own drawable, and an unset key shows layout 5. Any
        // other value, for example 0 or 6, matches no branch and leaves the image as set by the
        // layout XML.
        int screenData = ((SharedPreferences) prefs.D).getInt("screen_data", 5);
        if (screenData == 1) {
            iv_multi_screen.setImageResource(R.drawable.screen_layout_1);
        } else if (screenData == 2) {
            iv_multi_screen.setImageResource(R.drawable.screen_layout_2);
        }else if (screenData == 3) {
            iv_multi_screen.setImageResource(R.drawable.screen_layout_3);
        }else if (screenData == 4) {
            iv_multi_screen.setImageResource(R.drawable.screen_layout_4);
        }else if (screenData == 5) {
            iv_multi_screen.setImageResource(R.drawable.screen_layout_5);
        }
    }
}
