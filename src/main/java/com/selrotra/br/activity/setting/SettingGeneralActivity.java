/*
 * Edits general settings: autoplay-EPG, category-order and splash-audio toggles, an EPG URL field,
 * and labels for the movie and live limits. The first and third toggles read from prefs.D cast to
 * SharedPreferences, while category order reads from the preferences of a separate AdapterHelper.
 * The save button passes the URL field and all three checkbox views to
 * SettingGeneralClickListener. The movie and live buttons use SettingGeneralSimpleClickListener
 * with indices 1 and 2. In playlist mode the limit buttons and the autoplay toggle are hidden.
 */
package com.selrotra.br.activity.setting;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.media.session.w_2;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import base.BaseActivity;
import com.selrotra.br.R;
import helpers.AdapterHelper;
import app.settings.listeners.SettingGeneralClickListener;
import listeners.SettingGeneralSimpleClickListener;
import utils.AppUtils;

public class SettingGeneralActivity extends BaseActivity {

    public w_2 prefs;
    public TextView tv_movie_data, tv_live_data;
    /**
     * A second preference source, used here only for the "is_categories_order" flag.
     */
    public AdapterHelper categoryPrefs;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_setting_general;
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

        findViewById(R.id.button_back).setOnClickListener(new SettingGeneralSimpleClickListener(this, 0));
        if (Boolean.TRUE.equals(isTv)) {
            // The on-screen back button is hidden on TV, where the BACK key in onKeyDown handles
            // leaving.
            findViewById(R.id.button_back).setVisibility(View.GONE);
        }

        prefs = new w_2(this);
        categoryPrefs = new AdapterHelper(this, 10);

        tv_movie_data = findViewById(R.id.tv_movies_data);
        tv_live_data = findViewById(R.id.tv_live_data);

        CheckBox checkBox1 = findViewById(R.id.switch_on_off);
        // Missing keys default to false for autoplay and category order and to true for splash
        // audio.
        checkBox1.setChecked(((SharedPreferences) prefs.D).getBoolean("is_autoplay_epg", false));

        CheckBox checkBox2 = findViewById(R.id.switch_on_off1);
        checkBox2.setChecked(categoryPrefs.preferences.getBoolean("is_categories_order", false));

        CheckBox checkBox3 = findViewById(R.id.switch_on_off2);
        checkBox3.setChecked(((SharedPreferences) prefs.D).getBoolean("splash_audio", true));

        EditText edt_epg_url = findViewById(R.id.edt_epg_url);
        // The field is prefilled with prefs.p(); the save listener receives the EditText and reads
        // it at click time.
        edt_epg_url.setText(prefs.p());

        findViewById(R.id.button_movies).setOnClickListener(new SettingGeneralSimpleClickListener(this, 1));
        findViewById(R.id.button_live).setOnClickListener(new SettingGeneralSimpleClickListener(this, 2));
        // The checkbox views are passed even when hidden later, so in playlist mode the hidden
        // autoplay box still carries the state loaded above.
        findViewById(R.id.button_save).setOnClickListener(new SettingGeneralClickListener(this, edt_epg_url, checkBox1, checkBox2, checkBox3, 0));

        // The two label fields are assigned above, which this call requires.
        updateLimitTexts();

        // The check runs after the listeners are attached, so hiding views only affects
        // visibility, not their wiring.
        if (prefs.D().equals("playlist")) {
            findViewById(R.id.button_movies).setVisibility(View.GONE);
            findViewById(R.id.button_live).setVisibility(View.GONE);
            checkBox1.setVisibility(View.GONE);
        }

        if (Boolean.TRUE.equals(isTv)) {
            findViewById(R.id.switch_on_off).requestFocus();
        }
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

    public final void updateLimitTexts() {
        // Both limits default to 20 when unset, so a fresh install shows "20" in each label.
        // updateLimitTexts re-reads the stored values on every call.
        tv_movie_data.setText(String.valueOf(((SharedPreferences) prefs.D).getInt("movie_limit", 20)));
        tv_live_data.setText(String.valueOf(((SharedPreferences) prefs.D).getInt("live_limit", 20)));
    }
}
