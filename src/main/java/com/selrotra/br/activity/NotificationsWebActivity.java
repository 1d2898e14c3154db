/*
 * Shows a notification page in a WebView with JavaScript enabled, after the same window,
 * background and back-button setup as the list screen. The page that renders is a fixed HTML
 * snippet with white 15px text. That snippet is wrapped in a right-to-left document or left as
 * plain markup depending on the stored "is_rtl" preference. Back and home keys are handled in
 * onKeyDown.
 */
package com.selrotra.br.activity;

import base.BaseActivity;

import app.helpers.LoadingHelper;

import utils.AppUtils;

import config.AppConfig;

import app.tasks.ViewClickHandler;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.selrotra.br.R;

public class NotificationsWebActivity extends BaseActivity {
	
    public static final int NO_FLAGS = 0;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_notifications_web;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        AppUtils.prepareWindow(this);
        AppUtils.prepareLocale(this);
        AppUtils.prepareFullscreen(this);
        findViewById(R.id.bg).setBackgroundResource(AppUtils.getBackgroundResource(this));

        
        // On TV devices the on-screen back button is hidden and the back key is left to onKeyDown.
        findViewById(R.id.back_button).setOnClickListener(new ViewClickHandler(22, this));
        if (AppUtils.isTvDevice(this)) {
            findViewById(R.id.back_button).setVisibility(View.GONE);
        }
        
		WebView webView = findViewById(R.id.webView);
		webView.getSettings().setJavaScriptEnabled(true);
        try {
            // The selected entry always ends in an exception; the default page is rendered in the catch block
            if (AppConfig.G.get(AppConfig.F) == null) {
                throw null;
            }
            throw new ClassCastException();
        } catch (Exception e) {
			e.printStackTrace();
			
			 Boolean is_rtl = false;
			
			new LoadingHelper(this);
			SharedPreferences sharedPref = getSharedPreferences("streambox_sph",Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPref.edit();
			String imageDiv;
			// Boolean.equals compares the local false with the stored flag: a stored false, which
			// is also the default when the key is unset, selects the plain snippet, and a stored
			// true selects the copy wrapped in an html element with dir="rtl".
			if (is_rtl.equals(sharedPref.getBoolean("is_rtl", false))){
				imageDiv = "<style> body{color:#fff !important;}</style><style type=\"text/css\">body{font-size:15px;}</style><div></div>";
			}else{
				imageDiv = "<html dir=\"rtl\" lang=\"\"><body><style> body{color:#fff !important;}</style><style type=\"text/css\">body{font-size:15px;}</style><div></div></body></html>";
			}
			webView.setScrollbarFadingEnabled(true);
			// A transparent background lets the activity's background image show behind the white
			// text.
			webView.setBackgroundColor(Color.TRANSPARENT);
			// The markup is loaded as inline text/html in UTF-8 instead of being fetched from a
			// URL.
			webView.loadDataWithBaseURL("",imageDiv, "text/html", "utf-8", null);
			if (AppUtils.isTvDevice(this)) {
				// On TV, focus goes to the WebView so the remote's keys act on the page.
				webView.requestFocus();
			}
		}
    }
    
    
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes this screen and home goes through AppUtils.goHome; anything else,
        // including key-up events, falls through to the inherited handling.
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
