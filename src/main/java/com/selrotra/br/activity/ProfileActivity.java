/*
 * Displays account details read once from the "streambox_sph" shared preferences in onCreate. The
 * user name and playlist name pass through LoadingHelper.decodeText. Connections are shown as
 * active over maximum, for example "2" and "3" give "2 / 3", and the expiry goes through
 * AppUtils.formatExpiryDate with "0" when unset. A server message and either an active label or an
 * inactive label follow. Back and home keys are handled in onKeyDown.
 */
package com.selrotra.br.activity;

import base.BaseActivity;

import app.helpers.LoadingHelper;

import utils.AppUtils;

import app.tasks.ViewClickHandler;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.selrotra.br.R;

public class ProfileActivity extends BaseActivity {
	
    public static final int NO_FLAGS = 0;
    
    public TextView statusActiveView;
    public TextView statusInactiveView;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_profile;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        AppUtils.prepareWindow(this);
        AppUtils.prepareLocale(this);
        AppUtils.prepareFullscreen(this);


        // The helper is needed below to decode the stored user name and playlist name.
        LoadingHelper loadingHelper = new LoadingHelper(this);
        SharedPreferences sharedPref = getSharedPreferences("streambox_sph",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        findViewById(R.id.bg).setBackgroundResource(AppUtils.getBackgroundResource(this));

        
        // The on-screen back button is hidden on TV devices and the back key is left to onKeyDown.
        findViewById(R.id.back_button).setOnClickListener(new ViewClickHandler(23, this));
        if (AppUtils.isTvDevice(this)) {
            findViewById(R.id.back_button).setVisibility(View.GONE);
        }

        
        // Both status labels are kept as fields; the code below shows exactly one of them.
        statusActiveView = findViewById(R.id.text_active);
        statusInactiveView = findViewById(R.id.text_inactive);
        ((TextView)findViewById(R.id.text_username)).setText(loadingHelper.decodeText(sharedPref.getString("username", "")));
        ((TextView)findViewById(R.id.text_active_m3u)).setText(sharedPref.getString("active_cons", "")+" / "+sharedPref.getString("max_connections", ""));
        ((TextView)findViewById(R.id.text_expire)).setText(AppUtils.formatExpiryDate(sharedPref.getString("exp_date", "0")));
        ((TextView)findViewById(R.id.text_playlist)).setText(loadingHelper.decodeText(sharedPref.getString("any_name", "")));
        ((TextView)findViewById(R.id.text_message)).setText(sharedPref.getString("message", ""));

        // Only the exact, case-sensitive value "Active" shows the active label. Any other value,
        // such as a lower-case "active" or an empty string for a missing key, shows the inactive
        // label carrying that raw text.
        if (sharedPref.getString("status", "").equals("Active")) {
            statusActiveView.setVisibility(View.VISIBLE);
            statusInactiveView.setVisibility(View.GONE);
        } else {
            statusActiveView.setVisibility(View.GONE);
            statusInactiveView.setVisibility(View.VISIBLE);
            statusInactiveView.setText(sharedPref.getString("status", ""));
        }
    }
    
    
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen and home goes through AppUtils.goHome; other events use the
        // inherited handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {

            switch (keyCode) {

                case KeyEvent.KEYCODE_BACK:
                    finish();
                    return true;
            
                case KeyEvent.KEYCODE_HOME:
                    AppUtils.goHome(this);
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
