/*
 * Shows a page from the "web_url" extra, titled with the "page_title" extra, with JavaScript on
 * and InAppWebViewClient handling navigation.
 */
package com.selrotra.br.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.selrotra.br.R;

import app.handlers.InAppWebViewClient;
import base.BaseActivity;

/**
 * Shows a web page inside the app (extras web_url and page_title); links stay in the page's view.
 */
public class WebActivity extends BaseActivity {

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_web;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // The arrow just closes the screen. With no onKeyDown override, the system back key also
        // closes it and does not step back through web history.
        findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.page_title)).setText(getIntent().getStringExtra("page_title"));
        WebView webView = findViewById(R.id.webView);
        // JavaScript is off in a WebView by default, so it is turned on here before loading.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new InAppWebViewClient());
        webView.loadUrl(getIntent().getStringExtra("web_url"));
    }
}
