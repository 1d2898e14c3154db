/*
 * Edits interface options: grid and list layout toggles, card title, cast, download, snow-fall
 * effect and the player's subtitle and VR toggles, plus a row of four theme-page buttons. All
 * eight checkbox views go to SettingUIApplyClickListener for saving, and the back and theme
 * buttons use SettingUIClickListener with indices 0 to 4. applyTheme stores the mode and page in
 * ThemeEngine, raises AppConfig.themeChanged and recreates this screen. SettingActivity.onResume
 * later sees that flag and recreates itself too.
 */
package com.selrotra.br.activity.setting;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.media.session.w_2;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.nemosofts.theme.ThemeEngine;

import base.BaseActivity;
import com.selrotra.br.R;
import colors.ColorResolver;
import config.AppConfig;
import app.settings.listeners.SettingUIApplyClickListener;
import app.settings.listeners.SettingUIClickListener;
import app.settings.policy.ResourceCompat;
import utils.AppUtils;

public class SettingUIActivity extends BaseActivity {

    public w_2 prefs;
    public ThemeEngine themeEngine;
    /**
     * Declared in the order 1, 3, 2, 4; each field is assigned by its own view id below.
     */
    public TextView tv_theme_button_1, tv_theme_button_3, tv_theme_button_2, tv_theme_button_4;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_setting_ui;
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

        themeEngine = new ThemeEngine(this);

        findViewById(R.id.button_back).setOnClickListener(new SettingUIClickListener(this, 0));
        if (Boolean.TRUE.equals(isTv)) {
            findViewById(R.id.button_back).setVisibility(View.GONE);
        }

        prefs = new w_2(this);

        // Despite the variable names, both are CheckBox views: radioButton_3 is the grid toggle
        // and radioButton is the list toggle.
        CheckBox radioButton_3 = findViewById(R.id.checkBox_grid);
        CheckBox radioButton = findViewById(R.id.checkBox_list);

        // Grid and list are set independently from prefs.y() and prefs.x(); nothing in this method
        // requires exactly one of them to be checked.
        radioButton_3.setChecked(prefs.y());
        radioButton.setChecked(prefs.x());

        CheckBox checkBox1 = findViewById(R.id.switch_card_title);
        checkBox1.setChecked(((SharedPreferences) prefs.D).getBoolean("ui_card_title", true));

        CheckBox checkBox2 = findViewById(R.id.switch_cast);
        checkBox2.setChecked(((SharedPreferences) prefs.D).getBoolean("ui_cast", true));

        CheckBox checkBox3 = findViewById(R.id.switch_download);
        checkBox3.setChecked(((SharedPreferences) prefs.D).getBoolean("ui_download", true));
        // When prefs.u() is false the download toggle is hidden, but it is still passed to the
        // save listener with the state loaded above.
        if (!prefs.u()) {
            checkBox3.setVisibility(View.GONE);
        }

        // A missing key reads as theme 0.
        int isTheme = ((SharedPreferences) prefs.D).getInt("is_theme", 0);

        CheckBox checkBoxSnowFall = findViewById(R.id.switch_snow_fall_effect);
        checkBoxSnowFall.setChecked(((SharedPreferences) prefs.D).getBoolean("switch_snow_fall", true));

        // The snow-fall toggle is shown only for theme 6 and hidden for every other value.
        if (isTheme == 6) {
            checkBoxSnowFall.setVisibility(View.VISIBLE);
        }else{
            checkBoxSnowFall.setVisibility(View.GONE);
        }

        CheckBox checkBox5 = findViewById(R.id.switch_subtitle);
        CheckBox checkBox6 = findViewById(R.id.switch_vr);

        checkBox5.setChecked(((SharedPreferences) prefs.D).getBoolean("ui_player_subtitle", true));
        checkBox6.setChecked(((SharedPreferences) prefs.D).getBoolean("ui_player_vr", true));

        // Argument order is card title, download, cast, grid, list, subtitle, VR, snow fall. Cast
        // and download are swapped relative to their variable numbers, and the listener receives
        // them by position.
        findViewById(R.id.button_save).setOnClickListener(new SettingUIApplyClickListener(this,
                checkBox1, checkBox3, checkBox2, radioButton_3, radioButton, checkBox5, checkBox6, checkBoxSnowFall));

        if (prefs.D().equals("playlist")) {
            // In playlist mode only the list toggle is hidden; the grid toggle stays.
            findViewById(R.id.checkBox_list).setVisibility(View.GONE);
        }

        // The theme changer is only offered for some themes
        if (isTheme == 1 || isTheme == 4
                || isTheme == 5 || isTheme == 6
                || isTheme == 7) {
            // Themes 1, 4, 5, 6 and 7 show the theme changer and give it focus. Any other theme,
            // including the default 0, hides it and moves focus to the card-title switch.
            findViewById(R.id.ll_theme_changer).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_theme_changer).requestFocus();
        }else{
            findViewById(R.id.ll_theme_changer).setVisibility(View.GONE);
            findViewById(R.id.switch_card_title).requestFocus();
        }

        tv_theme_button_1 = findViewById(R.id.tv_theme_button_1);
        tv_theme_button_2 = findViewById(R.id.tv_theme_button_2);
        tv_theme_button_3 = findViewById(R.id.tv_theme_button_3);
        tv_theme_button_4 = findViewById(R.id.tv_theme_button_4);

        tv_theme_button_1.setOnClickListener(new SettingUIClickListener(this, 1));
        tv_theme_button_2.setOnClickListener(new SettingUIClickListener(this, 2));
        tv_theme_button_3.setOnClickListener(new SettingUIClickListener(this, 3));
        tv_theme_button_4.setOnClickListener(new SettingUIClickListener(this, 4));

        // Page numbers do not follow button order: page 0 highlights button 1, page 1 button 4,
        // page 2 button 2, and page 3 button 3. For example, page 1 gets the "on" background and
        // white text on tv_theme_button_4 and the default text colour on the rest. Any other page
        // value changes none of the four buttons.
        int themePage = themeEngine.getThemePage();
        if (themePage == 0){
            tv_theme_button_1.setBackgroundResource(R.drawable.bg_theme_button_on);
            tv_theme_button_2.setBackgroundResource(R.drawable.bg_theme_button_off);
            tv_theme_button_3.setBackgroundResource(R.drawable.bg_theme_button_off);
            tv_theme_button_4.setBackgroundResource(R.drawable.bg_theme_button_off);

            tv_theme_button_1.setTextColor(ColorResolver.getColor(this, R.color.white));
            tv_theme_button_2.setTextColor(ResourceCompat.getTextColor(this));
            tv_theme_button_3.setTextColor(ResourceCompat.getTextColor(this));
            tv_theme_button_4.setTextColor(ResourceCompat.getTextColor(this));
        }else if (themePage == 1){
            tv_theme_button_1.setBackgroundResource(R.drawable.bg_theme_button_off);
            tv_theme_button_2.setBackgroundResource(R.drawable.bg_theme_button_off);
            tv_theme_button_3.setBackgroundResource(R.drawable.bg_theme_button_off);
            tv_theme_button_4.setBackgroundResource(R.drawable.bg_theme_button_on);

            tv_theme_button_1.setTextColor(ResourceCompat.getTextColor(this));
            tv_theme_button_2.setTextColor(ResourceCompat.getTextColor(this));
            tv_theme_button_3.setTextColor(ResourceCompat.getTextColor(this));
            tv_theme_button_4.setTextColor(ColorResolver.getColor(this, R.color.white));
        } else if (themePage == 2) {
            tv_theme_button_1.setBackgroundResource(R.drawable.bg_theme_button_off);
            tv_theme_button_2.setBackgroundResource(R.drawable.bg_theme_button_on);
            tv_theme_button_3.setBackgroundResource(R.drawable.bg_theme_button_off);
            tv_theme_button_4.setBackgroundResource(R.drawable.bg_theme_button_off);

            tv_theme_button_1.setTextColor(ResourceCompat.getTextColor(this));
            tv_theme_button_2.setTextColor(ColorResolver.getColor(this, R.color.white));
            tv_theme_button_3.setTextColor(ResourceCompat.getTextColor(this));
            tv_theme_button_4.setTextColor(ResourceCompat.getTextColor(this));
        }else if (themePage == 3) {
            tv_theme_button_1.setBackgroundResource(R.drawable.bg_theme_button_off);
            tv_theme_button_2.setBackgroundResource(R.drawable.bg_theme_button_off);
            tv_theme_button_3.setBackgroundResource(R.drawable.bg_theme_button_on);
            tv_theme_button_4.setBackgroundResource(R.drawable.bg_theme_button_off);

            tv_theme_button_1.setTextColor(ResourceCompat.getTextColor(this));
            tv_theme_button_2.setTextColor(ResourceCompat.getTextColor(this));
            tv_theme_button_3.setTextColor(ColorResolver.getColor(this, R.color.white));
            tv_theme_button_4.setTextColor(ResourceCompat.getTextColor(this));
        }
    }

    /**
     * The page is stored before the flag is raised, and recreate() then rebuilds this screen under
     * the new theme. When the user returns, the flag makes SettingActivity.onResume clear it and
     * recreate. The whichActivity argument is used as the theme page.
     */
    public final void applyTheme(Boolean themeMode, int whichActivity){
        themeEngine.setThemeMode(themeMode);
        themeEngine.setThemePage(whichActivity);
        AppConfig.themeChanged = true;
        recreate();
    }
}
