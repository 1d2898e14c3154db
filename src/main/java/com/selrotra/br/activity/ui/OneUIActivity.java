/*
 * Runs a home screen whose tiles open, or else download, the live TV, movie and series catalogues.
 * It also shows count labels, refreshed by a SizeLoadTask each time the screen resumes. onCreate
 * routes thirteen views to one click handler, sets the three dates and hides their loaders, and
 * re-checks the login when online. It then clears any AppConfig refresh flag equal to "1" and
 * shows that section's loader and ticker. A section opens when r of its date key is non-empty;
 * otherwise ContentLoadTask downloads it. Categories, multi screen and catch-up are gated on the
 * live TV date.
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

import app.glossy.listeners.DateLongClickListener;
import app.glossy.listeners.OneUiLoadCallback;
import app.glossy.listeners.OneUiMoviesCallback;
import app.glossy.listeners.OneUiProgressTask;
import app.glossy.listeners.SignOutCallback;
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
 * The One UI home of an Xtream account: the Black Panther home's tiles and downloads with the
 * catalogue counts on the tiles. Its listeners name some members twice (sharedPref and settings,
 * progressDialog and loadingDialog, liveProgress and tvProgressBar, liveHandler and tvHandler):
 * each pair is one object. A download counts the live TV bar in liveProgressValue, a background
 * refresh in tvProgress.
 */
public class OneUIActivity extends BaseHomeActivity implements View.OnClickListener {

    public static int currentTab = 0;
    public w_2 sharedPref, settings;
    public AccountDatabase userSettings;
    public AdapterHelper jsonSettings;
    public LoadingDialog progressDialog, loadingDialog;
    public ProgressBar liveProgress, tvProgressBar, moviesProgressBar, seriesProgressBar;
    /**
     * Each counter starts at 0 and is reset, together with its bar, before a ticker is posted.
     */
    public int liveProgressValue = 0, tvProgress = 0, moviesProgress = 0, seriesProgress = 0;
    public final Handler tvHandler = new Handler();
    /**
     * The same handler object as tvHandler, so anything posted or removed under either name acts
     * on one queue.
     */
    public final Handler liveHandler = tvHandler;
    public final Handler moviesHandler = new Handler();
    public final Handler seriesHandler = new Handler();
    public TextView liveCountText, movieCountText, seriesCountText;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_one_ui;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.applyTheme(this);
        AppUtils.applyLocale(this);
        AppUtils.applyWindowFlags(this);
        findViewById(R.id.root).setBackgroundResource(AppUtils.getBackgroundRes(this));
        // Chained assignments give one object under both names; the same holds for the dialog and
        // for the live TV bar below.
        sharedPref = settings = new w_2(this);
        userSettings = new AccountDatabase(this);
        jsonSettings = new AdapterHelper(this, 10);
        progressDialog = loadingDialog = new LoadingDialog(this);
        // Both names point to the progressbar_tv view.
        liveProgress = tvProgressBar = findViewById(R.id.progressbar_tv);
        moviesProgressBar = findViewById(R.id.progressbar_movies);
        seriesProgressBar = findViewById(R.id.progressbar_tv_series);
        liveCountText = findViewById(R.id.tv_live_count);
        movieCountText = findViewById(R.id.tv_movies_count);
        seriesCountText = findViewById(R.id.tv_series_count);

        int[] buttons = {R.id.live_tv, R.id.movies, R.id.series, R.id.categories, R.id.multi_screen, R.id.catch_up,
                R.id.layout_update_tv, R.id.layout_update_movies, R.id.layout_update_tv_series,
                R.id.btn_notifications, R.id.btn_profile, R.id.btn_settings, R.id.btn_subscribe};
        for (int button : buttons) {
            findViewById(button).setOnClickListener(this);
        }
        // Long-click kinds 0, 1 and 2 follow live TV, movies and series.
        findViewById(R.id.live_tv).setOnLongClickListener(new DateLongClickListener(this, 0));
        findViewById(R.id.movies).setOnLongClickListener(new DateLongClickListener(this, 1));
        findViewById(R.id.series).setOnLongClickListener(new DateLongClickListener(this, 2));

        // Runs before the refresh blocks. With true these calls hide every loader, and a refresh
        // flag may then show its loader again. The reverse order would hide a ticker that was just
        // started.
        updateDateView(settings.r("date_tv").isEmpty(), "date_tv", true);
        updateDateView(settings.r("date_movies").isEmpty(), "date_movies", true);
        updateDateView(settings.r("date_series").isEmpty(), "date_series", true);

        // The stored login is checked again quietly; a valid one refreshes the account details.
        if (AppUtils.isNetworkAvailable(this)) {
            // Only the login check is made here; no poster request follows it.
            new EpgLoadTask(new OneUiMoviesCallback(this, 0), settings.I(),
                    ApiClient.buildCredentialsForm(settings.J(), settings.F())).execute();
        }

        // A background refresh that replaced a catalogue is shown with its ticker.
        if (AppConfig.tvRefreshFlag.equals("1")) {
            // The static flag is cleared first, so the same refresh is shown only once.
            AppConfig.tvRefreshFlag = "0";
            showLoader(new int[]{R.id.ll_progress_bas_container, R.id.panell, R.id.date_container, R.id.live_lay});
            tvProgressBar.setVisibility(View.VISIBLE);
            tvProgress = 0;
            tvProgressBar.setProgress(0);
            // The first ticker step runs after 10 ms. Kinds 0, 1 and 2 pair with the live TV,
            // movies and series handlers.
            tvHandler.postDelayed(new OneUiProgressTask(this, 0), 10);
        }
        if (AppConfig.moviesRefreshFlag.equals("1")) {
            AppConfig.moviesRefreshFlag = "0";
            showLoader(new int[]{R.id.live_lay_tv});
            moviesProgressBar.setVisibility(View.VISIBLE);
            moviesProgress = 0;
            moviesProgressBar.setProgress(0);
            moviesHandler.postDelayed(new OneUiProgressTask(this, 1), 10);
        }
        if (AppConfig.seriesRefreshFlag.equals("1")) {
            AppConfig.seriesRefreshFlag = "0";
            showLoader(new int[]{R.id.rl_progress_status_series});
            seriesProgressBar.setVisibility(View.VISIBLE);
            seriesProgress = 0;
            seriesProgressBar.setProgress(0);
            seriesHandler.postDelayed(new OneUiProgressTask(this, 2), 10);
        }
        if (AppUtils.isTvDevice(this)) {
            // On TV devices the first tile takes focus, so the remote starts there.
            findViewById(R.id.live_tv).requestFocus();
        }
        PermissionManager.getInstance().requestPermission(false, new PermissionCallback());
        // DelayedAction kind 18 runs once, 600 ms after creation, on a handler of its own.
        new Handler().postDelayed(new DelayedAction(18, this), 600);
    }

    private void showLoader(int[] views) {
        for (int view : views) {
            findViewById(view).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the section's "Last updated" date, or nothing while it is not downloaded; with
     * setContainers the section's loader is hidden as well.
     */
    public void updateDateView(boolean isEmpty, String key, boolean setContainers) {
        int label;
        int[] loader;
        switch (key) {
            case "date_tv":
                label = R.id.txt_update_tv;
                // Live TV hides eight views: the four that showLoader shows for its ticker, plus
                // the four m_ layouts. Movies and series hide one view each.
                loader = new int[]{R.id.m_bt_layout, R.id.m_bt_p_layout, R.id.m_tv_layout, R.id.m_tv_p_layout,
                        R.id.ll_progress_bas_container, R.id.panell, R.id.date_container, R.id.live_lay};
                break;
            case "date_movies":
                label = R.id.txt_update_movies;
                loader = new int[]{R.id.live_lay_tv};
                break;
            // Any key other than date_tv and date_movies lands here and updates the series views.
            default:
                label = R.id.txt_update_tv_series;
                loader = new int[]{R.id.rl_progress_status_series};
                break;
        }
        ((TextView) findViewById(label)).setText(isEmpty ? "" : "Last updated: " + AppUtils.formatDate(settings.r(key)));
        // With false the loaders keep their state, so a running ticker stays visible.
        if (setContainers) {
            for (int view : loader) {
                findViewById(view).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Forwards its arguments unchanged, so both method names give the same result.
     */
    public void updateDateStatus(boolean isEmpty, String key, boolean setContainers) {
        updateDateView(isEmpty, key, setContainers);
    }

    public void refreshTv() {
        if (AppUtils.isNetworkAvailable(this)) {
            // Section 0 pairs with OneUiLoadCallback kind 1, movies with OneUiMoviesCallback kind
            // 1, and series with OneUiLoadCallback kind 0, so the kinds do not follow the section
            // numbers.
            new ContentLoadTask(this, new OneUiLoadCallback(this, 1), 0).execute();
        } else {
            // When offline nothing is downloaded; the bar is hidden and a short toast is shown.
            tvProgressBar.setVisibility(View.GONE);
            ToastUtils.show(this, getString(R.string.alert_no_data), Toast.LENGTH_SHORT);
        }
    }

    public void refreshMovies() {
        if (AppUtils.isNetworkAvailable(this)) {
            new ContentLoadTask(this, new OneUiMoviesCallback(this, 1), 1).execute();
        } else {
            moviesProgressBar.setVisibility(View.GONE);
            ToastUtils.show(this, getString(R.string.alert_no_data), Toast.LENGTH_SHORT);
        }
    }

    public void refreshSeries() {
        if (AppUtils.isNetworkAvailable(this)) {
            new ContentLoadTask(this, new OneUiLoadCallback(this, 0), 2).execute();
        } else {
            seriesProgressBar.setVisibility(View.GONE);
            ToastUtils.show(this, getString(R.string.alert_no_data), Toast.LENGTH_SHORT);
        }
    }

    /** The screens built on live TV need its catalogue; without it the download is offered. */
    private boolean hasTvData() {
        // An empty live TV date means nothing is downloaded yet, so the caller gets false and the
        // download dialog is offered.
        if (settings.r("date_tv").isEmpty()) {
            // The download dialog uses kind 5, the update dialogs use 2, 3 and 4 in tile order,
            // and subscribe uses 6.
            app.common.AppUtils.showDownloadDialog(this, new SignOutCallback(this, 5));
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.live_tv:
                // A tile whose date is empty starts its download instead of opening its screen.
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
                // Categories, multi screen and catch-up depend only on the live TV date.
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
            case R.id.layout_update_tv:
                if (settings.r("date_tv").isEmpty()) {
                    refreshTv();
                } else {
                    // With a date already present, a dialog is shown before anything else happens.
                    app.common.AppUtils.showTextDialog(this, "date_tv", new SignOutCallback(this, 2));
                }
                break;
            case R.id.layout_update_movies:
                if (settings.r("date_movies").isEmpty()) {
                    refreshMovies();
                } else {
                    app.common.AppUtils.showTextDialog(this, "date_movies", new SignOutCallback(this, 3));
                }
                break;
            case R.id.layout_update_tv_series:
                if (settings.r("date_series").isEmpty()) {
                    refreshSeries();
                } else {
                    app.common.AppUtils.showTextDialog(this, "date_series", new SignOutCallback(this, 4));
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
                app.common.AppUtils.showSubscribeDialog(this, new SignOutCallback(this, 6));
                break;
        }
    }

    @Override
    public void onResume() {
        // onResume also runs right after onCreate, so the counts load on the first showing as well
        // as on every return.
        super.onResume();
        // The counts follow what was downloaded while another screen was open.
        new SizeLoadTask(this, 2).execute();
    }

    @Override
    public void onDestroy() {
        // A close that throws is only logged, so super.onDestroy is still reached.
        try {
            userSettings.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
