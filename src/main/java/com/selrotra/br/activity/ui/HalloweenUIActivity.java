/*
 * Home screen for an Xtream account with live TV, movies and series tiles, per-section update rows
 * and catalogue counts. onCreate connects every tile and row to onClick and writes each section's
 * date label. It rechecks the stored login when a network is reported and starts a
 * HalloweenProgressRunnable for each AppConfig refresh flag equal to "1". onResume runs
 * SizeLoadTask with 1 on every return. In onClick, an empty value under "date_tv", "date_movies"
 * or "date_series" sends a tap to reloadLive, reloadMovies or reloadSeries; a stored value opens
 * the screen or asks before downloading again.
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

import app.glossy.listeners.HalloweenActionHandler;
import app.glossy.listeners.HalloweenDateLongClickListener;
import app.glossy.listeners.HalloweenProgressRunnable;
import app.glossy.listeners.HalloweenUpdateCallback;
import app.glossy.listeners.SeriesUpdateCallback;
import app.glossy.listeners.SizeLoadTask;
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
import exo_datasource.DelayedAction;
import helpers.AdapterHelper;
import permission.PermissionCallback;
import permission.PermissionManager;
import toasts.ToastUtils;
import utils.AppUtils;

/**
 * The Halloween home of an Xtream account: the Black Panther home's tiles and downloads with the
 * catalogue counts on the tiles.
 */
public class HalloweenUIActivity extends BaseHomeActivity implements View.OnClickListener {

    /**
     * Read with r(key) for the date keys. I(), J() and F() are passed to the login recheck.
     */
    public w_2 sharedPref;
    /**
     * Opened in onCreate and closed in onDestroy.
     */
    public AccountDatabase userPref;
    /**
     * Built with this activity and 10.
     */
    public AdapterHelper jsonSettings;
    public LoadingDialog progressDialog;
    /**
     * Live, movies and series bars. A reload without network hides its own bar.
     */
    public ProgressBar pbLive, pbMovies, pbSeries;
    /**
     * Counters set to 0 each time a section's ticker is started from onCreate.
     */
    public int progressLive = 0, progressMovies = 0, progressSeries = 0;
    /**
     * Separate handlers keep the three tickers' posts apart.
     */
    public final Handler handlerLive = new Handler();
    public final Handler handlerMovies = new Handler();
    public final Handler handlerSeries = new Handler();
    /**
     * Count labels for the three sections, looked up once in onCreate. They are public, so classes
     * in other packages can reach them.
     */
    public TextView liveCountText, movieCountText, seriesCountText;

    @Override
    public int getLayoutResId() {
        // Every id used in onCreate and updateDateState must be in this layout, or findViewById
        // returns null and the next call on it throws.
        return R.layout.activity_halloween_ui;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The date labels and loaders are handled before the refresh flags. This order lets a flag
        // show a loader after updateDateState has hidden it; the reverse would leave it hidden.
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.applyTheme(this);
        AppUtils.applyLocale(this);
        AppUtils.applyWindowFlags(this);
        findViewById(R.id.root).setBackgroundResource(AppUtils.getBackgroundRes(this));
        sharedPref = new w_2(this);
        userPref = new AccountDatabase(this);
        jsonSettings = new AdapterHelper(this, 10);
        progressDialog = new LoadingDialog(this);
        pbLive = findViewById(R.id.progressbar_tv);
        pbMovies = findViewById(R.id.progressbar_movies);
        pbSeries = findViewById(R.id.progressbar_tv_series);
        liveCountText = findViewById(R.id.tv_live_count);
        movieCountText = findViewById(R.id.tv_movies_count);
        seriesCountText = findViewById(R.id.tv_series_count);

        // The thirteen clickable ids all go to onClick. An id added here with no matching case
        // there does nothing when tapped.
        int[] buttons = {R.id.live_tv, R.id.movies, R.id.series, R.id.categories, R.id.multi_screen, R.id.catch_up,
                R.id.layout_update_tv, R.id.layout_update_movies, R.id.layout_update_tv_series,
                R.id.btn_notifications, R.id.btn_profile, R.id.btn_settings, R.id.btn_subscribe};
        for (int button : buttons) {
            findViewById(button).setOnClickListener(this);
        }
        // The listener receives the section index: 0 for live, 1 for movies, 2 for series.
        findViewById(R.id.live_tv).setOnLongClickListener(new HalloweenDateLongClickListener(this, 0));
        findViewById(R.id.movies).setOnLongClickListener(new HalloweenDateLongClickListener(this, 1));
        findViewById(R.id.series).setOnLongClickListener(new HalloweenDateLongClickListener(this, 2));

        // With true the loader views of each section start hidden. The label is left blank when no
        // date is stored.
        updateDateState(sharedPref.r("date_tv").isEmpty(), "date_tv", true);
        updateDateState(sharedPref.r("date_movies").isEmpty(), "date_movies", true);
        updateDateState(sharedPref.r("date_series").isEmpty(), "date_series", true);

        // The stored login is checked again quietly; a valid one refreshes the account details.
        if (AppUtils.isNetworkAvailable(this)) {
            new EpgLoadTask(new HalloweenUpdateCallback(this, 0), sharedPref.I(),
                    ApiClient.buildCredentialsForm(sharedPref.J(), sharedPref.F())).execute();
        }

        // A background refresh that replaced a catalogue is shown with its ticker.
        if (AppConfig.tvRefreshFlag.equals("1")) {
            // The shared static flag goes back to "0" first, so the ticker shows once per refresh
            // and not again after a recreate.
            AppConfig.tvRefreshFlag = "0";
            // The four live views are the same list updateDateState hides for "date_tv".
            showLoader(new int[]{R.id.rl_live_cat, R.id.ll_live_cat, R.id.et_search_live, R.id.sp_live_group});
            pbLive.setVisibility(View.VISIBLE);
            progressLive = 0;
            pbLive.setProgress(0);
            // The first tick is posted 10 ms later on handlerLive, once the bar is visible at 0.
            handlerLive.postDelayed(new HalloweenProgressRunnable(this, 0), 10);
        }
        if (AppConfig.moviesRefreshFlag.equals("1")) {
            AppConfig.moviesRefreshFlag = "0";
            showLoader(new int[]{R.id.rl_movies_cat});
            pbMovies.setVisibility(View.VISIBLE);
            progressMovies = 0;
            pbMovies.setProgress(0);
            handlerMovies.postDelayed(new HalloweenProgressRunnable(this, 1), 10);
        }
        if (AppConfig.seriesRefreshFlag.equals("1")) {
            AppConfig.seriesRefreshFlag = "0";
            showLoader(new int[]{R.id.rl_series_cat});
            pbSeries.setVisibility(View.VISIBLE);
            progressSeries = 0;
            pbSeries.setProgress(0);
            handlerSeries.postDelayed(new HalloweenProgressRunnable(this, 2), 10);
        }
        if (AppUtils.isTvDevice(this)) {
            // On TV devices focus starts on the live tile so the remote can move from there.
            findViewById(R.id.live_tv).requestFocus();
        }
        PermissionManager.getInstance().requestPermission(false, new PermissionCallback());
        // DelayedAction gets 18 and this activity, 600 ms after this point on the main thread.
        new Handler().postDelayed(new DelayedAction(18, this), 600);
    }

    /**
     * Makes the given views visible. updateDateState with setContainers true hides the same lists.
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
        // isEmpty is used as passed and never checked against the store. The stored value is only
        // read to build the "Last updated: " text.
        int label;
        int[] loader;
        // Only the live and movies keys have cases. Any other key, "date_series" included, uses
        // the series label and R.id.rl_series_cat.
        switch (key) {
            case "date_tv":
                label = R.id.txt_update_tv;
                loader = new int[]{R.id.rl_live_cat, R.id.ll_live_cat, R.id.et_search_live, R.id.sp_live_group};
                break;
            case "date_movies":
                label = R.id.txt_update_movies;
                loader = new int[]{R.id.rl_movies_cat};
                break;
            default:
                label = R.id.txt_update_tv_series;
                loader = new int[]{R.id.rl_series_cat};
                break;
        }
        ((TextView) findViewById(label)).setText(isEmpty ? "" : "Last updated: " + AppUtils.formatDate(sharedPref.r(key)));
        // For example, updateDateState(false, "date_series", false) shows the formatted series
        // date and leaves R.id.rl_series_cat as it is.
        if (setContainers) {
            for (int view : loader) {
                findViewById(view).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Downloads live TV with section index 0 and a SeriesUpdateCallback built with 1. With no
     * network it hides pbLive and shows a short no-data toast.
     */
    public void reloadLive() {
        if (AppUtils.isNetworkAvailable(this)) {
            new ContentLoadTask(this, new SeriesUpdateCallback(this, 1), 0).execute();
        } else {
            pbLive.setVisibility(View.GONE);
            ToastUtils.show(this, getString(R.string.alert_no_data), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Movies use index 1 with a HalloweenUpdateCallback built with 1, the same callback type the
     * login recheck uses with 0.
     */
    public void reloadMovies() {
        if (AppUtils.isNetworkAvailable(this)) {
            new ContentLoadTask(this, new HalloweenUpdateCallback(this, 1), 1).execute();
        } else {
            pbMovies.setVisibility(View.GONE);
            ToastUtils.show(this, getString(R.string.alert_no_data), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Series use index 2 with a SeriesUpdateCallback built with 0.
     */
    public void reloadSeries() {
        if (AppUtils.isNetworkAvailable(this)) {
            new ContentLoadTask(this, new SeriesUpdateCallback(this, 0), 2).execute();
        } else {
            pbSeries.setVisibility(View.GONE);
            ToastUtils.show(this, getString(R.string.alert_no_data), Toast.LENGTH_SHORT);
        }
    }

    /** The screens built on live TV need its catalogue; without it the download is offered. */
    private boolean hasTvData() {
        // Only "date_tv" gates these screens. When it is empty the caller opens nothing, and the
        // dialog gets a HalloweenActionHandler with 5.
        if (sharedPref.r("date_tv").isEmpty()) {
            app.common.AppUtils.showDownloadDialog(this, new HalloweenActionHandler(this, 5));
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // For example, with "date_tv" empty a tap on the live tile calls reloadLive instead of
        // opening LiveTvActivity. Once a date is stored, the same tap opens the screen.
        switch (v.getId()) {
            case R.id.live_tv:
                if (sharedPref.r("date_tv").isEmpty()) {
                    reloadLive();
                } else {
                    startActivity(new Intent(this, LiveTvActivity.class));
                }
                break;
            case R.id.movies:
                if (sharedPref.r("date_movies").isEmpty()) {
                    reloadMovies();
                } else {
                    startActivity(new Intent(this, MovieActivity.class));
                }
                break;
            case R.id.series:
                if (sharedPref.r("date_series").isEmpty()) {
                    reloadSeries();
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
            // Rows download at once for an empty section. Otherwise showTextDialog gets the date
            // key and a HalloweenActionHandler index of 2, 3 or 4.
            case R.id.layout_update_tv:
                if (sharedPref.r("date_tv").isEmpty()) {
                    reloadLive();
                } else {
                    app.common.AppUtils.showTextDialog(this, "date_tv", new HalloweenActionHandler(this, 2));
                }
                break;
            case R.id.layout_update_movies:
                if (sharedPref.r("date_movies").isEmpty()) {
                    reloadMovies();
                } else {
                    app.common.AppUtils.showTextDialog(this, "date_movies", new HalloweenActionHandler(this, 3));
                }
                break;
            case R.id.layout_update_tv_series:
                if (sharedPref.r("date_series").isEmpty()) {
                    reloadSeries();
                } else {
                    app.common.AppUtils.showTextDialog(this, "date_series", new HalloweenActionHandler(this, 4));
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
                // No stored data is needed here, and the handler index is 6.
                app.common.AppUtils.showSubscribeDialog(this, new HalloweenActionHandler(this, 6));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The counts follow what was downloaded while another screen was open.
        new SizeLoadTask(this, 1).execute();
    }

    @Override
    public void onDestroy() {
        // The close is wrapped so an exception is only printed and super.onDestroy still runs.
        try {
            userPref.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
