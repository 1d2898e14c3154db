/*
 * Home screen for an Xtream account that downloads and opens live TV, movies and series. It also
 * shows catalogue counts and snow. onCreate connects tiles and update rows to onClick, fills each
 * section's date label and rechecks the stored login when a network is reported. It starts a
 * ProgressRunnable for each section whose static AppConfig refresh flag is "1". onResume posts
 * SnowRunnable with 0 and runs SizeLoadTask with 0 every time the screen returns, while onCreate
 * also posts SnowRunnable with 1 after 600 ms. The store named settings decides every branch: an
 * empty value under "date_tv", "date_movies" or "date_series" means download, and anything else
 * means open or confirm a redownload.
 */
package com.selrotra.br.activity.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.session.w_2;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.glossy.listeners.ChristmasDateLongClickListener;
import app.glossy.listeners.DownloadCallback;
import app.glossy.listeners.DownloadResultCallback;
import app.glossy.listeners.LogoutListener;
import app.glossy.listeners.ProgressRunnable;
import app.glossy.listeners.SizeLoadTask;
import app.glossy.listeners.SnowRunnable;
import app.iptv.ContentLoadTask;
import app.iptv.EpgLoadTask;
import app.media.ApiClient;


import com.selrotra.br.R;
import com.selrotra.br.activity.CategoriesActivity;
import com.selrotra.br.activity.LiveTvActivity;
import com.selrotra.br.activity.MovieActivity;
import com.selrotra.br.activity.MultipleScreenActivity;
import com.selrotra.br.activity.NotificationsActivity;
import com.selrotra.br.activity.ProfileActivity;
import com.selrotra.br.activity.SeriesActivity;
import com.selrotra.br.activity.catchup.CatchUpActivity;
import com.selrotra.br.activity.setting.SettingActivity;

import config.AppConfig;
import database.AccountDatabase;
import dialogs.LoadingDialog;
import helpers.AdapterHelper;
import permission.PermissionCallback;
import permission.PermissionManager;
import toasts.ToastUtils;
import utils.AppUtils;

/**
 * The Christmas home of an Xtream account: the Black Panther home's tiles and downloads, the
 * catalogue counts on the tiles and snow falling over the screen while "switch_snow_fall" is on.
 */
public class ChristmasUIActivity extends BaseHomeActivity implements View.OnClickListener {

    public static int state = 0;
    /**
     * Read with r(key) for the three date keys. I(), J() and F() feed the login recheck.
     */
    public w_2 settings;
    /**
     * Created in onCreate and closed in onDestroy, so its lifetime matches the activity's.
     */
    public AccountDatabase accountSettings;
    /**
     * Built with this activity and 10.
     */
    public AdapterHelper jsonSettings;
    public LoadingDialog progressDialog;
    /**
     * Bars for live, movies and series in that order. The refresh methods hide the matching one
     * when there is no network.
     */
    public ProgressBar tvProgressBar, movieProgressBar, seriesProgressBar;
    /**
     * Counters for the three tickers, each set back to 0 before its ProgressRunnable is first
     * posted.
     */
    public int tvProgress = 0, movieProgress = 0, seriesProgress = 0;
    /**
     * One Handler per section, so the live, movies and series tickers never share a queue.
     */
    public final Handler tvHandler = new Handler();
    public final Handler movieHandler = new Handler();
    public final Handler seriesHandler = new Handler();
    /**
     * The three count labels, found once in onCreate. They are public, so classes in other
     * packages can reach them.
     */
    public TextView liveCountText, movieCountText, seriesCountText;

    @Override
    public int getLayoutResId() {
        // The ids looked up in onCreate, including the count labels and the snow-free loaders,
        // must exist in this layout; otherwise findViewById returns null and the next call throws.
        return R.layout.activity_christmas_ui;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The steps run in a fixed order: all loaders are hidden by updateDateState first, and
        // only then do refresh flags show some again. Reversing them would hide a loader that had
        // just been made visible.
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.applyTheme(this);
        AppUtils.applyLocale(this);
        AppUtils.applyWindowFlags(this);
        findViewById(R.id.root).setBackgroundResource(AppUtils.getBackgroundRes(this));
        settings = new w_2(this);
        accountSettings = new AccountDatabase(this);
        jsonSettings = new AdapterHelper(this, 10);
        progressDialog = new LoadingDialog(this);
        tvProgressBar = findViewById(R.id.progressbar_tv);
        movieProgressBar = findViewById(R.id.progressbar_movies);
        seriesProgressBar = findViewById(R.id.progressbar_tv_series);
        liveCountText = findViewById(R.id.tv_live_count);
        movieCountText = findViewById(R.id.tv_movies_count);
        seriesCountText = findViewById(R.id.tv_series_count);

        // Thirteen views share one listener, and onClick separates them by id. A new id here needs
        // its own case there, or taps on it do nothing.
        int[] buttons = {R.id.live_tv, R.id.movies, R.id.series, R.id.categories, R.id.multi_screen, R.id.catch_up,
                R.id.layout_update_tv, R.id.layout_update_movies, R.id.layout_update_tv_series,
                R.id.btn_notifications, R.id.btn_profile, R.id.btn_settings, R.id.btn_subscribe};
        for (int button : buttons) {
            findViewById(button).setOnClickListener(this);
        }
        // Long presses pass the section index: 0 live, 1 movies, 2 series.
        findViewById(R.id.live_tv).setOnLongClickListener(new ChristmasDateLongClickListener(this, 0));
        findViewById(R.id.movies).setOnLongClickListener(new ChristmasDateLongClickListener(this, 1));
        findViewById(R.id.series).setOnLongClickListener(new ChristmasDateLongClickListener(this, 2));

        // true hides each section's loader at start. A section with no stored date gets an empty
        // label.
        updateDateState(settings.r("date_tv").isEmpty(), "date_tv", true);
        updateDateState(settings.r("date_movies").isEmpty(), "date_movies", true);
        updateDateState(settings.r("date_series").isEmpty(), "date_series", true);

        // The stored login is checked again quietly; a valid one refreshes the account details.
        if (AppUtils.isNetworkAvailable(this)) {
            new EpgLoadTask(new DownloadCallback(this, 0), settings.I(),
                    ApiClient.buildCredentialsForm(settings.J(), settings.F())).execute();
        }

        // A background refresh that replaced a catalogue is shown with its ticker.
        if (AppConfig.tvRefreshFlag.equals("1")) {
            // The static flag is cleared before the ticker starts, so each refresh is shown once
            // even if the activity is created again.
            AppConfig.tvRefreshFlag = "0";
            showLoader(new int[]{R.id.tvIcon, R.id.tvIcon2, R.id.tvTitle, R.id.tvUpdatedDate});
            tvProgressBar.setVisibility(View.VISIBLE);
            tvProgress = 0;
            tvProgressBar.setProgress(0);
            // The first tick is posted 10 ms later on tvHandler, after the bar was made visible
            // and set to 0.
            tvHandler.postDelayed(new ProgressRunnable(this, 0), 10);
        }
        if (AppConfig.moviesRefreshFlag.equals("1")) {
            AppConfig.moviesRefreshFlag = "0";
            showLoader(new int[]{R.id.movie_loader});
            movieProgressBar.setVisibility(View.VISIBLE);
            movieProgress = 0;
            movieProgressBar.setProgress(0);
            movieHandler.postDelayed(new ProgressRunnable(this, 1), 10);
        }
        if (AppConfig.seriesRefreshFlag.equals("1")) {
            AppConfig.seriesRefreshFlag = "0";
            showLoader(new int[]{R.id.series_loader});
            seriesProgressBar.setVisibility(View.VISIBLE);
            seriesProgress = 0;
            seriesProgressBar.setProgress(0);
            seriesHandler.postDelayed(new ProgressRunnable(this, 2), 10);
        }
        if (AppUtils.isTvDevice(this)) {
            // TV devices start with focus on the live tile, so remote navigation has a starting
            // point.
            findViewById(R.id.live_tv).requestFocus();
        }
        PermissionManager.getInstance().requestPermission(false, new PermissionCallback());
        // On first start this runs after onResume has already posted SnowRunnable with 0, since
        // onResume always follows onCreate; the 600 ms delay puts this call with 1 second.
        new Handler().postDelayed(new SnowRunnable(this, 1), 600);
    }

    /**
     * Shows the given views. updateDateState with setContainers hides the same lists again.
     */
    private void showLoader(int[] views) {
        for (int view : views) {
            findViewById(view).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the section's "Last updated" date, or nothing while it is not downloaded; with
     * setContainers the section's loader is hidden as well.
     */
    public void updateDateState(boolean isEmpty, String key, boolean setContainers) {
        // isEmpty comes from the caller and is not rechecked. The stored value is only read again
        // to format the date.
        int label;
        int[] loader;
        // Only "date_tv" and "date_movies" have their own case. Every other key, including
        // "date_series", lands on the series label and R.id.series_loader.
        switch (key) {
            case "date_tv":
                label = R.id.txt_update_tv;
                loader = new int[]{R.id.tvIcon, R.id.tvIcon2, R.id.tvTitle, R.id.tvUpdatedDate};
                break;
            case "date_movies":
                label = R.id.txt_update_movies;
                loader = new int[]{R.id.movie_loader};
                break;
            default:
                label = R.id.txt_update_tv_series;
                loader = new int[]{R.id.series_loader};
                break;
        }
        ((TextView) findViewById(label)).setText(isEmpty ? "" : "Last updated: " + AppUtils.formatDate(settings.r(key)));
        // For example, updateDateState(false, "date_tv", false) writes "Last updated: " plus the
        // formatted live date and leaves all four live views untouched.
        if (setContainers) {
            for (int view : loader) {
                findViewById(view).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Starts the live download with section index 0 and a DownloadResultCallback built with 1.
     * Without a network it only hides tvProgressBar and shows a short no-data toast.
     */
    public void refreshTv() {
        if (AppUtils.isNetworkAvailable(this)) {
            new ContentLoadTask(this, new DownloadResultCallback(this, 1), 0).execute();
        } else {
            tvProgressBar.setVisibility(View.GONE);
            ToastUtils.show(this, getString(R.string.alert_no_data), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Movies use index 1 and a DownloadCallback built with 1, the same callback type the login
     * recheck uses with 0.
     */
    public void refreshMovies() {
        if (AppUtils.isNetworkAvailable(this)) {
            new ContentLoadTask(this, new DownloadCallback(this, 1), 1).execute();
        } else {
            movieProgressBar.setVisibility(View.GONE);
            ToastUtils.show(this, getString(R.string.alert_no_data), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Series use index 2 and a DownloadResultCallback built with 0.
     */
    public void refreshSeries() {
        if (AppUtils.isNetworkAvailable(this)) {
            new ContentLoadTask(this, new DownloadResultCallback(this, 0), 2).execute();
        } else {
            seriesProgressBar.setVisibility(View.GONE);
            ToastUtils.show(this, getString(R.string.alert_no_data), Toast.LENGTH_SHORT);
        }
    }

    /** The screens built on live TV need its catalogue; without it the download is offered. */
    private boolean hasTvData() {
        // Only the live date is checked. Categories, multi-screen and catch-up stay closed while
        // it is empty, and the download dialog receives LogoutListener with 0.
        if (settings.r("date_tv").isEmpty()) {
            app.common.AppUtils.showDownloadDialog(this, new LogoutListener(this, 0));
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // For example, with "date_series" empty a tap on the series tile calls refreshSeries. Once
        // a date is stored, the same tap opens SeriesActivity.
        switch (v.getId()) {
            case R.id.live_tv:
                if (settings.r("date_tv").isEmpty()) {
                    refreshTv();
                } else {
                    startActivity(new Intent(this, LiveTvActivity.class));
                }
                break;
            case R.id.movies:
                if (settings.r("date_movies").isEmpty()) {
                    refreshMovies();
                } else {
                    startActivity(new Intent(this, MovieActivity.class));
                }
                break;
            case R.id.series:
                if (settings.r("date_series").isEmpty()) {
                    refreshSeries();
                } else {
                    startActivity(new Intent(this, SeriesActivity.class));
                }
                break;
            case R.id.categories:
                if (hasTvData()) {
                    startActivity(new Intent(this, CategoriesActivity.class));
                }
                break;
            case R.id.multi_screen:
                if (hasTvData()) {
                    startActivity(new Intent(this, MultipleScreenActivity.class));
                }
                break;
            case R.id.catch_up:
                if (hasTvData()) {
                    startActivity(new Intent(this, CatchUpActivity.class));
                }
                break;
            // A row downloads directly while its section is empty. Otherwise showTextDialog
            // receives the row's date key and a LogoutListener index of 3, 4 or 5.
            case R.id.layout_update_tv:
                if (settings.r("date_tv").isEmpty()) {
                    refreshTv();
                } else {
                    app.common.AppUtils.showTextDialog(this, "date_tv", new LogoutListener(this, 3));
                }
                break;
            case R.id.layout_update_movies:
                if (settings.r("date_movies").isEmpty()) {
                    refreshMovies();
                } else {
                    app.common.AppUtils.showTextDialog(this, "date_movies", new LogoutListener(this, 4));
                }
                break;
            case R.id.layout_update_tv_series:
                if (settings.r("date_series").isEmpty()) {
                    refreshSeries();
                } else {
                    app.common.AppUtils.showTextDialog(this, "date_series", new LogoutListener(this, 5));
                }
                break;
            case R.id.btn_notifications:
                startActivity(new Intent(this, NotificationsActivity.class));
                break;
            case R.id.btn_profile:
                startActivity(new Intent(this, ProfileActivity.class));
                break;
            case R.id.btn_settings:
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.btn_subscribe:
                // The subscribe dialog needs no stored data and uses LogoutListener index 6.
                app.common.AppUtils.showSubscribeDialog(this, new LogoutListener(this, 6));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The snow and the counts follow what changed while another screen was open.
        new Handler().post(new SnowRunnable(this, 0));
        new SizeLoadTask(this, 0).execute();
    }

    @Override
    public void onDestroy() {
        // Closing is wrapped so an exception is only printed and super.onDestroy always runs.
        try {
            accountSettings.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
