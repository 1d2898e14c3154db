/*
 * A landscape screen that shows app details read from shared preferences (author, email, website,
 * contact and description) plus a fixed version text. onCreate applies window flags, theme and
 * locale before binding views, and wires the back button, which is hidden on TV devices. It then
 * fills each text view, and onKeyDown maps the back key to finish and the home key to
 * AppUtils.goHome.
 */
package com.selrotra.br.activity;

import base.BaseActivity;

import utils.AppUtils;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.media.session.w_2;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.tasks.ViewClickHandler;

import com.selrotra.br.R;

public class AboutUsActivity extends BaseActivity {
    @Override public final int getLayoutResId() { return R.layout.activity_about_app; }
    public static final int DEFAULT_FLAG = 0;
    public w_2 prefs;
    public TextView authorView;
    public TextView emailView;
    public TextView websiteView;
    public TextView contactView;
    public TextView descriptionView;
    public TextView versionView;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.applyWindowFlags(this);

        AppUtils.applyTheme(this);
        AppUtils.applyLocale(this);

        findViewById(R.id.mainmenu).setBackgroundResource(AppUtils.getBackgroundRes(this));

        findViewById(R.id.back).setOnClickListener(new ViewClickHandler(18, this));
         if (AppUtils.isTvDevice(this))
            findViewById(R.id.back).setVisibility(View.GONE);
        prefs = new w_2(this);
        authorView = findViewById(R.id.authorTextView);
        emailView = findViewById(R.id.emailTextView);
        websiteView = findViewById(R.id.websiteTextView);
        contactView = findViewById(R.id.contactTextView);
        descriptionView = findViewById(R.id.descriptionTextView);
        versionView = findViewById(R.id.versionTextView);
        // Each field reads its key twice from the SharedPreferences held in prefs.D. A missing or
        // whitespace-only value becomes an empty string, so "  " shows as "" while " x " keeps its
        // spaces.
        authorView.setText(!((SharedPreferences) prefs.D).getString("app_author", "").trim().isEmpty()
                ? (((SharedPreferences) prefs.D).getString("app_author", "")) : "");
        emailView.setText(!((SharedPreferences) prefs.D).getString("app_email", "").trim().isEmpty()
                ? (((SharedPreferences) prefs.D).getString("app_email", "")) : "");
        websiteView.setText(!((SharedPreferences) prefs.D).getString("app_website", "").trim().isEmpty()
                ? (((SharedPreferences) prefs.D).getString("app_website", "")) : "");
        contactView.setText(!((SharedPreferences) prefs.D).getString("app_contact", "").trim().isEmpty()
                ? (((SharedPreferences) prefs.D).getString("app_contact", "")) : "");
        descriptionView.setText(!((SharedPreferences) prefs.D).getString("app_description", "").trim().isEmpty()
                ? (((SharedPreferences) prefs.D).getString("app_description", "")) : "");
        // The version shown is a literal, not a value read from preferences.
        versionView.setText("42");
    }
    @Override public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only ACTION_DOWN events for back or home are consumed; every other key, and key-up
        // events, fall through to the superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) { finish(); return true; }
            else if (keyCode == KeyEvent.KEYCODE_HOME) { AppUtils.goHome(this); return true; }
        }
        return super.onKeyDown(keyCode, event);
    }
}
