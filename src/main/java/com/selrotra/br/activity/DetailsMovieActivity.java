/*
 * A landscape details screen for one movie, identified by the stream_id, stream_name, stream_icon
 * and stream_rating intent extras. onCreate binds the poster, text, rating-star and button views
 * and shows a resume bar when the account database holds a saved movie_seek position. It also
 * wires clicks to DetailsMovieClickListener codes 0 to 5, starts loadMovieInfo and loads a banner
 * ad. loadMovieInfo sends a get_vod_info request through DetailsLoadTask when the network is up,
 * and updateDownloadProgress reads DownloadService.queue and reschedules itself every second
 * through uiHandler and progressPoller until onPause removes that callback.
 */
package com.selrotra.br.activity;

import app.media.ApiClient;

import androidx.core.content.ContextCompat;

import base.BaseActivity;

import app.models.DownloadItem;
import app.models.MovieInfo;
import app.models.MovieSource;

import dialogs.LoadingDialog;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.session.w_2;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import toasts.ToastUtils;

import exo_datasource.DelayedAction;

import app.session2.ClickAction;

import database.AccountDatabase;

import network.ApiRequest;

import config.AppConfig;

import app.iptv.DetailsLoadTask;

import app.handlers.DetailsMovieClickListener;

import utils.AppUtils;

import com.selrotra.br.R;

public class DetailsMovieActivity extends BaseActivity {

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_details_movie;
    }


    public static final int DEFAULT_FLAG = 0;

    /**
     * Intent extras read in onCreate; streamId keys the info request, the saved-position lookup
     * and the match against the download queue.
     */
    public String streamId;
    public String streamName;
    public String streamIcon;
    public String streamRating;

    public w_2 prefs;
    public int placeholderRes;

    public ImageView posterView;
    public TextView titleView;
    public TextView yearView;
    public TextView genreView;
    public TextView directorView;
    public TextView castView;
    public TextView durationView;
    public TextView plotView;

    public ImageView ratingStar1, ratingStar2, ratingStar3, ratingStar4, ratingStar5;
    public ImageView playButton, favoriteButton;
    public LoadingDialog loadingDialog;
    public ProgressBar progressBar;
    public ImageView cancelButton;

    public LinearLayout contentLayout;
    public AccountDatabase storageHelper;
    public MovieInfo movieInfo;
    public FrameLayout adContainer;

    public ApiClient apiClient;

    public int loadState = 0;
    /**
     * Not assigned in this class; when non-null, updateDownloadProgress marks it downloading once
     * this movie appears in the queue.
     */
    public MovieSource currentDownload;
    public int retryCount = 1;


    /**
     * When prefs.x() returns TRUE, the ad container is hidden and emptied. Otherwise, including a
     * null result, the loading dialog is dismissed if it is showing.
     */
    public static void hideLoading(DetailsMovieActivity activity) {
        if (Boolean.TRUE.equals(activity.prefs.x())) { activity.adContainer.setVisibility(View.GONE); activity.adContainer.removeAllViews(); }
        else { if (activity.loadingDialog.isShowing()) { activity.loadingDialog.dismiss(); } }
    }

    public final void loadMovieInfo() {
        // Without a network, a short toast is shown and no task is started.
        if (AppUtils.isNetworkAvailable(this)) {
            ClickAction detailsMovieLoadListener = new ClickAction(8, this);
            String username = prefs.J();
            String password = prefs.F();
            // The values from prefs.J() and prefs.F() are passed to buildActionForm after
            // "get_vod_info", "vod_id" and streamId.
            ApiRequest request = ApiClient.buildActionForm("get_vod_info", "vod_id", streamId, username, password);
            DetailsLoadTask detailsLoadTask = new DetailsLoadTask(this, detailsMovieLoadListener, request);
            detailsLoadTask.execute(new String[0]);
        } else {
            ToastUtils.showToast(this, getString(R.string.no_network_available), 0);
        }
    }

    /**
     * Bound to the looper of the thread that constructs the activity; progressPoller
     * (DelayedAction code 2) is the callback that updateDownloadProgress posts to it.
     */
    public final Handler uiHandler = new Handler();
    public final DelayedAction progressPoller = new DelayedAction(2, this);

    public final Boolean checkStoragePermission() {
        // The permission checked depends on the SDK: READ_MEDIA_VIDEO on 33 and up,
        // READ_EXTERNAL_STORAGE on 29 to 32, and WRITE_EXTERNAL_STORAGE below 29. A missing one is
        // requested with code 1 and FALSE is returned at once, so on SDK 30 only
        // READ_EXTERNAL_STORAGE is asked for; TRUE means it is already held.
        if (Build.VERSION.SDK_INT >= 33) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_MEDIA_VIDEO}, 1);
                return Boolean.FALSE;
            }
        } else if (Build.VERSION.SDK_INT >= 29) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                return Boolean.FALSE;
            }
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    // Shows the progress of this movie's download, then checks again after a second.
    public final void updateDownloadProgress() {
        // The finally block reschedules progressPoller one second later even after an exception,
        // removing any pending copy first so only one poll stays queued.
        try {
            if (DownloadService.queue != null && !DownloadService.queue.isEmpty()) {
                boolean downloading = false;
                int progress = 0;
                // A linear scan takes the progress of the first queue item whose streamId equals
                // this movie's, then stops. A null streamId throws here and ends in the catch.
                for (int i = 0; i < DownloadService.queue.size(); i++)
                    if (streamId.equals(((DownloadItem) DownloadService.queue.get(i)).streamId)) { progress = ((DownloadItem) DownloadService.queue.get(i)).progress; downloading = true; break; }
                // If the movie is found, the bar and cancel icon show its progress; if it is not
                // found, or the queue is empty or null, both are hidden.
                if (downloading) {
                    if (currentDownload != null) currentDownload.downloading = Boolean.TRUE;
                    progressBar.setVisibility(View.VISIBLE);
                    cancelButton.setVisibility(View.VISIBLE);
                    progressBar.setProgress(progress);
                } else {
                    progressBar.setVisibility(View.GONE);
                    cancelButton.setVisibility(View.GONE);
                }
            } else {
                progressBar.setVisibility(View.GONE);
                cancelButton.setVisibility(View.GONE);
            }

        } catch (Exception e) { e.printStackTrace(); } finally { uiHandler.removeCallbacks(progressPoller); uiHandler.postDelayed(progressPoller, 1000L); }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.applyWindowFlags(this);

        AppUtils.applyTheme(this);
        AppUtils.applyLocale(this);

        // The same resource is set on both the background and backdrop images.
        placeholderRes = AppUtils.getBackgroundRes(this);
        ((ImageView) findViewById(R.id.backgzound)).setImageResource(placeholderRes);
        ((ImageView) findViewById(R.id.backdrop)).setImageResource(placeholderRes);

        findViewById(R.id.back).setOnClickListener(new DetailsMovieClickListener(this, 0));
         if (AppUtils.isTvDevice(this))
            findViewById(R.id.back).setVisibility(View.GONE);
        loadingDialog = new LoadingDialog(this);

        // Each extra is null if the launching intent did not supply it.
        streamId = getIntent().getStringExtra("stream_id");
        streamName = getIntent().getStringExtra("stream_name");
        streamIcon = getIntent().getStringExtra("stream_icon");
        streamRating = getIntent().getStringExtra("stream_rating");

        apiClient = new ApiClient(this, 7);
        storageHelper = new AccountDatabase(this);
        prefs = new w_2(this);

        contentLayout = findViewById(R.id.contentLayout);
        adContainer = findViewById(R.id.bannerAdContainer);

        posterView = findViewById(R.id.moviePosterImageView);
        titleView = findViewById(R.id.movieTitleTextView);
        playButton = findViewById(R.id.playImageView);
        favoriteButton = findViewById(R.id.favoriteImageView);
        progressBar = findViewById(R.id.progressBar);
        cancelButton = findViewById(R.id.cancelImageView);

        yearView = findViewById(R.id.yearTextView);
        genreView = findViewById(R.id.genreTextView);
        directorView = findViewById(R.id.directorTextView);
        castView = findViewById(R.id.castTextView);
        durationView = findViewById(R.id.durationTextView);
        plotView = findViewById(R.id.plotTextView);

        ratingStar1 = findViewById(R.id.star1ImageView);
        ratingStar2 = findViewById(R.id.star2ImageView);
        ratingStar3 = findViewById(R.id.star3ImageView);
        ratingStar4 = findViewById(R.id.star4ImageView);
        ratingStar5 = findViewById(R.id.star5ImageView);

        playButton.setOnClickListener(new DetailsMovieClickListener(this, 1));

        ProgressBar progressBarPosition = findViewById(R.id.progressBarPosition);
        final TextView positionText = findViewById(R.id.playPositionTextView);
        // hasSavedPosition returns a Boolean, so TRUE.equals treats null as no saved position.
        if (Boolean.TRUE.equals(storageHelper.hasSavedPosition("movie_seek", streamId, streamName))) {
            positionText.setText(R.string.details_resume);
            try {
                long pos = storageHelper.getSavedPosition("movie_seek", streamId, streamName);
                // A positive position is narrowed to int and must fit, or else the
                // ArithmeticException falls to the catch and the bar hides. For example, 5000
                // shows progress 5000, while 3000000000 hides the bar; zero or a negative value
                // also hides it.
                if (pos > 0L) { progressBarPosition.setVisibility(View.VISIBLE); int intPos = (int) pos; if (pos != intPos) throw new ArithmeticException(); progressBarPosition.setProgress(intPos); } else { progressBarPosition.setVisibility(View.GONE); }
            } catch (Exception e) { progressBarPosition.setVisibility(View.GONE); }
        } else {
            positionText.setText(R.string.details_play_start);
            progressBarPosition.setVisibility(View.GONE);
        }

        // Codes 2, 3 and 4 route the start-over, play and favorite clicks; code 0 is back, 1 the
        // play icon and 5 the cancel icon.
        findViewById(R.id.startover).setOnClickListener(new DetailsMovieClickListener(this, 2));
        findViewById(R.id.play).setOnClickListener(new DetailsMovieClickListener(this, 3));
        findViewById(R.id.favorite).setOnClickListener(new DetailsMovieClickListener(this, 4));
        loadMovieInfo();
        if (AppUtils.isTvDevice(this))
            findViewById(R.id.startover).requestFocus();
        cancelButton.setOnClickListener(new DetailsMovieClickListener(this, 5));

        LinearLayout bannerContainer = (LinearLayout) findViewById(R.id.bannerAdView);
        // The banner loads into bannerAdView with AppConfig.bannerId, whereas hideLoading works on
        // bannerAdContainer.
        apiClient.loadBannerAd(bannerContainer,AppConfig.bannerId);
     }

    /**
     * Removing the callback stops the one-second polling; it resumes only when
     * updateDownloadProgress is called again.
     */
    @Override public final void onPause() { try { uiHandler.removeCallbacks(progressPoller); } catch (Exception e) { e.printStackTrace(); } super.onPause(); }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes and home calls AppUtils.goHome, both only on ACTION_DOWN.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) { finish(); return true; }
            else if (keyCode == KeyEvent.KEYCODE_HOME) { AppUtils.goHome(this); return true; }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Codes 1 (from checkStoragePermission) and 103 both show a toast when the first result is
        // missing or not granted; other codes only reach the superclass.
        switch (requestCode) {

            case 1:
                if (grantResults.length <= 0 || grantResults[0] != 0) {
                    Toast.makeText(this, getResources().getString(R.string.permission_not_granted), 0).show();
                }
                break;
            case 103:
                 if (grantResults.length <= 0 || grantResults[0] != 0) {
                    Toast.makeText(this, getResources().getString(R.string.permission_not_granted), 0).show();
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
