/*
 * Lets the user switch between a 12-hour and a 24-hour clock. onCreate sets is24Hour from
 * prefs.t() and checks the matching radio button. Each button gets a
 * SettingTimeFormatClickListener (indices 1 and 2), and save gets a ClickDispatcher built with
 * index 2 and the prefs object.
 */
package com.selrotra.br.activity.setting;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.media.session.w_2;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import base.BaseActivity;
import com.selrotra.br.R;
import app.settings.listeners.ClickDispatcher;
import app.settings.listeners.SettingTimeFormatClickListener;
import utils.AppUtils;

public class SettingTimeFormatActivity extends BaseActivity {

    /**
     * Starts as true and is overwritten from prefs.t() in onCreate before any listener is
     * attached.
     */
    public boolean is24Hour = true;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_setting_time_format;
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

        findViewById(R.id.button_back).setOnClickListener(new SettingTimeFormatClickListener(this, 0));
        if (AppUtils.isTvDevice(this)) {
            // The back button is hidden on TV, where the BACK key in onKeyDown finishes the
            // screen.
            findViewById(R.id.button_back).setVisibility(View.GONE);
        }

        w_2 prefs = new w_2(this);
        RadioGroup rg_device = findViewById(R.id.radioGroup);

        is24Hour = prefs.t();
        // True checks radioButton1 and false checks radioButton, so radioButton1 stands for the
        // 24-hour choice.
        if (is24Hour) {
            rg_device.check(R.id.radioButton1);
        } else {
            rg_device.check(R.id.radioButton);
        }

        findViewById(R.id.radioButton).setOnClickListener(new SettingTimeFormatClickListener(this, 1));
        findViewById(R.id.radioButton1).setOnClickListener(new SettingTimeFormatClickListener(this, 2));
        findViewById(R.id.button_save).setOnClickListener(new ClickDispatcher(this, 2, prefs));
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // HOME opens the app menu, BACK finishes, and other keys go to super.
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
}
