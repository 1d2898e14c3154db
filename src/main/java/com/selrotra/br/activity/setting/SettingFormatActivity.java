/*
 * Lets the user choose one of three live stream formats with radio buttons. onCreate reads the
 * stored "live_format" integer, checks the matching button, and gives each button its own
 * SettingFormatClickListener with indices 1 to 3. The save button gets a ClickDispatcher built
 * with index 0 and the same prefs object that supplied the initial value.
 */
package com.selrotra.br.activity.setting;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.media.session.w_2;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import base.BaseActivity;
import com.selrotra.br.R;
import app.settings.listeners.ClickDispatcher;
import listeners.SettingFormatClickListener;
import utils.AppUtils;

public class SettingFormatActivity extends BaseActivity {

    /**
     * Holds the format read in onCreate. The values 1 and 2 select radioButton1 and radioButton2,
     * and anything else selects radioButton.
     */
    public int live_format = 0;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_setting_format;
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

        findViewById(R.id.button_back).setOnClickListener(new SettingFormatClickListener(this, 0));
        if (AppUtils.isTvDevice(this)) {
            // The back button is hidden on TV; there, the BACK key in onKeyDown finishes the
            // screen.
            findViewById(R.id.button_back).setVisibility(View.GONE);
        }

        w_2 prefs = new w_2(this);
        RadioGroup rg_device = findViewById(R.id.radioGroup);

        // A missing key reads as 0, which selects the first button.
        live_format = ((SharedPreferences) prefs.D).getInt("live_format", 0);

        // Only 1 and 2 get their own buttons. Any other stored value, for example 7, falls into
        // the else branch and checks radioButton.
        if (live_format == 1) {
            rg_device.check(R.id.radioButton1);

        } else if (live_format == 2) {
            rg_device.check(R.id.radioButton2);

        } else {
            rg_device.check(R.id.radioButton);
        }

        findViewById(R.id.radioButton).setOnClickListener(new SettingFormatClickListener(this, 1));
        findViewById(R.id.radioButton1).setOnClickListener(new SettingFormatClickListener(this, 2));
        findViewById(R.id.radioButton2).setOnClickListener(new SettingFormatClickListener(this, 3));
        findViewById(R.id.button_save).setOnClickListener(new ClickDispatcher(this, 0, prefs));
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
