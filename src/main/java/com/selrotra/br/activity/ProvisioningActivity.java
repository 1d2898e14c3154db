/*
 * Logs an account in against one of two server URLs, trying again on later attempts. onCreate
 * reads the display name, credentials, URLs and is_xui flag from the launching intent, keeps the
 * screen awake and starts the first attempt. Each attempt either waits 30 seconds for a network
 * connection or sends a credentials form through an EpgLoadTask. That task's DashDataSourceFactory
 * callback is given the URL and attempt number used. Delayed work sits on retryHandler, which
 * onDestroy empties.
 */
package com.selrotra.br.activity;

import app.media.ApiClient;

import app.playback.DashDataSourceFactory;

import base.BaseActivity;

import app.iptv.EpgLoadTask;

import database.AccountDatabase;

import utils.AppUtils;

import network.ApiRequest;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.session.w_2;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selrotra.br.R;

import app.handlers.ProvisioningRunnable;

public class ProvisioningActivity extends BaseActivity {
	
    public static final int NO_FLAGS = 0;
    
    public TextView titleText;
    public TextView subtitleText;
    public TextView hintText;
    public TextView detailText;
    public TextView progressText;
    public ProgressBar progressBar;
    public ApiClient loginHelper;
    public AccountDatabase networkHelper;
    public w_2 sessionHelper;
    public String password;
    public String username;
    public String displayName;
    public String primaryUrl;
    public String alternateUrl;
    public boolean isXui;
    /**
     * Counts only attempts that sent a request; waiting for the network does not raise it.
     */
    public int attemptCount = 0;
    /**
     * Created during construction on the main thread, so its delayed posts run there; onDestroy
     * clears them.
     */
    public final Handler retryHandler = new Handler();

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_provisioning;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loginHelper = new ApiClient(this, 7);
        networkHelper = new AccountDatabase(this);
        sessionHelper = new w_2(this);

        titleText = findViewById(R.id.title);
        subtitleText = findViewById(R.id.subtitle);
        hintText = findViewById(R.id.hint);
        detailText = findViewById(R.id.detail);
        progressText = findViewById(R.id.progress_text);
        progressBar = findViewById(R.id.progress_bar);

        displayName = getIntent().getStringExtra("any_name");
        username = getIntent().getStringExtra("user");
        password = getIntent().getStringExtra("pass");
        primaryUrl = AppUtils.normalizeUrl(getIntent().getStringExtra("url_primary"));
        alternateUrl = AppUtils.normalizeUrl(getIntent().getStringExtra("url_alternate"));
        // getBooleanExtra falls back to true when the intent has no "is_xui" extra, and
        // getStringExtra returns null for any missing string extra.
        isXui = getIntent().getBooleanExtra("is_xui", true);

        AppUtils.setKeepAwake(this, true);

        attemptCount = 0;
        // The progress text starts at attempt 0 of 12; 12 is the total shown in that text.
        progressText.setText(getString(R.string.provisioning_attempt, 0, 12));
        progressBar.setVisibility(View.VISIBLE);

        attemptProvisioning();
    }

    public final void attemptProvisioning() {
        // Returns at once while the activity is finishing, so a retry that fires late does
        // nothing.
        if (isFinishing()) return;

        boolean connected = AppUtils.isNetworkAvailable(this);

        // Without a network the attempt is not counted; ProvisioningRunnable variant 0 is posted
        // on retryHandler to run after 30000 ms.
        if (!connected) {
            progressText.setText(getString(R.string.provisioning_waiting));
            retryHandler.postDelayed(new ProvisioningRunnable(this, 0), 30000);
            return;
        }

        // Incremented before the URL is chosen, so the first request is attempt 1.
        attemptCount++;
        progressText.setText(getString(R.string.provisioning_attempt, attemptCount, 12));

        // Alternate between the primary and the alternate server on successive attempts
        String urlToUse = primaryUrl;
        // With both URLs set, attempt 1 is odd and uses alternateUrl, attempt 2 uses primaryUrl,
        // attempt 3 alternateUrl again. When alternateUrl is null or empty, every attempt uses
        // primaryUrl.
        if (alternateUrl != null && !alternateUrl.isEmpty()) {
            if (attemptCount % 2 != 0) {
                urlToUse = alternateUrl;
            }
        }

        final String currentUrl = urlToUse;
        final int currentAttempt = attemptCount;

        // The callback receives the URL and attempt number of this request, with variant 21.
        DashDataSourceFactory callback = new DashDataSourceFactory(
            this, currentUrl, currentAttempt, 21);

        // The credentials are packed by ApiClient.buildCredentialsForm, and the EpgLoadTask sends
        // them to currentUrl.
        ApiRequest request = ApiClient.buildCredentialsForm(username, password);
        new EpgLoadTask(callback, currentUrl, request).execute();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message on retryHandler, so no queued
        // retry runs after destroy.
        retryHandler.removeCallbacksAndMessages(null);
        try {
            // Keep-awake is switched off only when the activity is not finishing, and any
            // exception from that call is ignored.
            if (!isFinishing()) AppUtils.setKeepAwake(this, false);
        } catch (Exception ignored) {}
    }
}
