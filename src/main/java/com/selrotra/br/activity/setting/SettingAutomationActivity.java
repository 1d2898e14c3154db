/*
 * Shows the automatic-update settings: three checkboxes for live, movies and series, each read
 * from prefs.D cast to SharedPreferences with a default of true, and a label giving the update
 * interval in hours. The save button passes the three checkbox views to AutomationSaveListener.
 * The back and choose-time buttons use SettingAutomationClickListener with indices 0 and 1.
 * updateHoursText reads the stored value every time it runs, so calling it again after that
 * preference changes refreshes the label.
 */
package com.selrotra.br.activity.setting;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.media.session.w_2;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import actions.AutomationSaveListener;
import base.BaseActivity;
import com.selrotra.br.R;
import listeners.SettingAutomationClickListener;
import utils.AppUtils;

public class SettingAutomationActivity extends BaseActivity {

    public w_2 prefs;
    public TextView tv_hours;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_setting_automation;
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

        findViewById(R.id.button_back).setOnClickListener(new SettingAutomationClickListener(this, 0));
        if (Boolean.TRUE.equals(isTv)) {
            // The on-screen back button is hidden on TV, where the hardware BACK key in onKeyDown
            // finishes the screen.
            findViewById(R.id.button_back).setVisibility(View.GONE);
        }

        prefs = new w_2(this);
        // Must be assigned before updateHoursText runs, or setText would be called on null.
        tv_hours = findViewById(R.id.tv_hours_data);

        CheckBox checkBox1 = findViewById(R.id.switch_auto_update_live);
        // A missing key reads as true, so a fresh install shows all three updates enabled.
        checkBox1.setChecked(((SharedPreferences) prefs.D).getBoolean("auto_update_live", true));

        CheckBox checkBox2 = findViewById(R.id.switch_auto_update_movie);
        checkBox2.setChecked(((SharedPreferences) prefs.D).getBoolean("auto_update_movies", true));

        CheckBox checkBox3 = findViewById(R.id.switch_auto_update_series);
        checkBox3.setChecked(((SharedPreferences) prefs.D).getBoolean("auto_update_series", true));

        findViewById(R.id.button_choose_time).setOnClickListener(new SettingAutomationClickListener(SettingAutomationActivity.this, 1));
        // The listener gets the checkbox views themselves, not their current states, so it can
        // read whatever the user has toggled when save is pressed.
        findViewById(R.id.button_save).setOnClickListener(new AutomationSaveListener(this, checkBox1, checkBox2, checkBox3, 1));

        updateHoursText();

        if (Boolean.TRUE.equals(isTv)) {
            // Focus starts on the first toggle on TV so the D-pad has a starting point.
            findViewById(R.id.switch_auto_update_live).requestFocus();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // HOME opens the app menu, BACK finishes, and other keys or key-up events go to super.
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

    public final void updateHoursText() {
        // Reads "add_data" with a default of 5. With nothing stored the label reads "5 Hours"; the
        // suffix is a fixed English literal, not a string resource.
        tv_hours.setText(String.valueOf(((SharedPreferences) prefs.D).getInt("add_data", 5)) + " Hours");
    }
}
