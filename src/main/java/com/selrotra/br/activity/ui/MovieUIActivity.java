/*
 * Runs a home screen whose six tiles and three update rows all go to one click handler. Live TV,
 * movies and series open when r of their date key is non-empty; otherwise their download starts
 * through ContentLoadTask. Categories, multi screen and catch-up all wait on the live TV date
 * alone. At startup the dates are set and the loaders hidden first; then any AppConfig refresh
 * flag equal to "1" is cleared and its loader and ticker are shown. When online, one callback
 * receives both a quiet login check and a poster request; showPosters and loadContent read the
 * poster at AppConfig.rotationIndex.
 */
package com.selrotra.br.activity.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.session.w_2;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.glossy.listeners.MovieActionHandler;
import app.glossy.listeners.MovieDateLongClickListener;
import app.glossy.listeners.MovieLoadCallback;
import app.glossy.listeners.MovieProgressUpdater;
import app.glossy.listeners.MovieRefreshRunnable;
import app.glossy.listeners.MoviesCallback;
import app.glossy.listeners.PosterCallback;
import app.image.ImageLoader;
import app.iptv.ContentLoadTask;
import app.iptv.EpgLoadTask;
import app.iptv.RemoteLoadTask;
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
import models.PosterItem;
import permission.PermissionCallback;
import permission.PermissionManager;
import toasts.ToastUtils;
import utils.AppUtils;

/**
 * The MovieUI home of an Xtream account: the Black Panther home's tiles and downloads over the
 * posters of the app maker's panel, which change every 20 s; the six tiles take the colour of the
 * poster shown.
 */
public class MovieUIActivity extends BaseHomeActivity implements View.OnClickListener {

    /** One store under the two names the listeners use. */
    public w_2 sharedPref, settings;
    /**
     * Opened in onCreate and closed in onDestroy.
     */
    public AccountDatabase userPref;
    public LoadingDialog loadingDialog;
    public ProgressBar tvProgressBar, moviesProgressBar, seriesProgressBar;
    /**
     * Each counter is reset to 0, together with its bar, just before that section's ticker is
     * posted.
     */
    public int tvProgress = 0, moviesProgress = 0, seriesProgress = 0;
    /**
     * One handler per section lets the three tickers be posted independently. They are created
     * with the activity on the main thread, so their work runs there.
     */
    public final Handler tvHandler = new Handler();
    public final Handler moviesHandler = new Handler();
    public final Handler seriesHandler = new Handler();
    /** The poster rotation: handler runs posterRunnable every 20 s. */
    public final Handler handler = new Handler();
    /**
     * Kept as a single instance because removeCallbacks in onDestroy removes only a runnable that
     * is the same object as the one posted.
     */
    public final Runnable posterRunnable = new MovieRefreshRunnable(this, 0);
    /** The poster's colours are read again once when its picture fails to load. */
    public Boolean loadPending = false;
    public ImageView posterImage;
    /**
     * The six tiles, in the order of the ids assigned below, from live TV to catch-up.
     */
    public View firstButton, secondButton, thirdButton, fourthButton, fifthButton, sixthButton;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_movie_ui;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.applyTheme(this);
        AppUtils.applyLocale(this);
        AppUtils.applyWindowFlags(this);
        findViewById(R.id.root).setBackgroundResource(AppUtils.getBackgroundRes(this));
        // Chained assignment: both names refer to one object, so a change made through one is seen
        // through the other.
        settings = sharedPref = new w_2(this);
        userPref = new AccountDatabase(this);
        loadingDialog = new LoadingDialog(this);
        tvProgressBar = findViewById(R.id.progressbar_tv);
        moviesProgressBar = findViewById(R.id.progressbar_movies);
        seriesProgressBar = findViewById(R.id.progressbar_tv_series);
        posterImage = findViewById(R.id.iv_home_poster);
        firstButton = findViewById(R.id.live_tv);
        secondButton = findViewById(R.id.movies);
        thirdButton = findViewById(R.id.series);
        fourthButton = findViewById(R.id.categories);
        fifthButton = findViewById(R.id.multi_screen);
        sixthButton = findViewById(R.id.catch_up);

        // Every id here must exist in the layout, because findViewById returns null for a missing
        // one and the loop would then throw. All thirteen are routed to onClick.
        int[] buttons = {R.id.live_tv, R.id.movies, R.id.series, R.id.categories, R.id.multi_screen, R.id.catch_up,
                R.id.layout_update_tv, R.id.layout_update_movies, R.id.layout_update_tv_series,
                R.id.btn_notifications, R.id.btn_profile, R.id.btn_settings, R.id.btn_subscribe};
        for (int button : buttons) {
            findViewById(button).setOnClickListener(this);
        }
        // Long-click kinds 0, 1 and 2 follow the tiles live TV, movies and series.
        findViewById(R.id.live_tv).setOnLongClickListener(new MovieDateLongClickListener(this, 0));
        findViewById(R.id.movies).setOnLongClickListener(new MovieDateLongClickListener(this, 1));
        findViewById(R.id.series).setOnLongClickListener(new MovieDateLongClickListener(this, 2));

        // Runs before the refresh blocks below. With true these calls hide every loader, and a
        // refresh flag may then show its loader again. Doing it the other way round would hide a
        // ticker that was just started.
        updateDateView(sharedPref.r("date_tv").isEmpty(), "date_tv", true);
        updateDateView(sharedPref.r("date_movies").isEmpty(), "date_movies", true);
        updateDateView(sharedPref.r("date_series").isEmpty(), "date_series", true);

        // The stored login is checked again quietly; a valid one refreshes the account details.
        MoviesCallback loginCallback = new MoviesCallback(this, 1);
        // The same MoviesCallback instance is given to both requests, so it gets the login answer
        // and the poster answer.
        if (AppUtils.isNetworkAvailable(this)) {
            new EpgLoadTask(loginCallback, sharedPref.I(),
                    ApiClient.buildCredentialsForm(sharedPref.J(), sharedPref.F())).execute();
            // The posters come from the app maker's panel.
            new RemoteLoadTask(loginCallback, new ApiClient(this, 7).buildRequestData("get_poster", "", "", "", "")).execute(new String[0]);
        }

        // A background refresh that replaced a catalogue is shown with its ticker.
        if (AppConfig.tvRefreshFlag.equals("1")) {
            // The static flag is cleared before the ticker starts, so a later onCreate does not
            // replay the same refresh.
            AppConfig.tvRefreshFlag = "0";
            showLoader(new int[]{R.id.ll_progress_bas_container, R.id.panell, R.id.date_container, R.id.live_lay});
            tvProgressBar.setVisibility(View.VISIBLE);
            tvProgress = 0;
            tvProgressBar.setProgress(0);
            // The ticker's first step runs after 10 ms. Kinds 0, 1 and 2 pair with the live TV,
            // movies and series handlers.
            tvHandler.postDelayed(new MovieProgressUpdater(this, 0), 10);
        }
        if (AppConfig.moviesRefreshFlag.equals("1")) {
            AppConfig.moviesRefreshFlag = "0";
            showLoader(new int[]{R.id.live_lay_tv});
            moviesProgressBar.setVisibility(View.VISIBLE);
            moviesProgress = 0;
            moviesProgressBar.setProgress(0);
            moviesHandler.postDelayed(new MovieProgressUpdater(this, 1), 10);
        }
        if (AppConfig.seriesRefreshFlag.equals("1")) {
            AppConfig.seriesRefreshFlag = "0";
            showLoader(new int[]{R.id.rl_progress_status_series});
            seriesProgressBar.setVisibility(View.VISIBLE);
            seriesProgress = 0;
            seriesProgressBar.setProgress(0);
            seriesHandler.postDelayed(new MovieProgressUpdater(this, 2), 10);
        }
        if (AppUtils.isTvDevice(this)) {
            // On TV devices the first tile takes focus, so the remote starts there.
            findViewById(R.id.live_tv).requestFocus();
        }
        PermissionManager.getInstance().requestPermission(false, new PermissionCallback());
        // Posted on a fresh Handler, not on handler, and with a different runnable, so the
        // removeCallbacks in onDestroy does not cancel it.
        new Handler().postDelayed(new MovieRefreshRunnable(this, 1), 600);
    }

    /** Shows the poster at AppConfig.rotationIndex; its picture then gives the tiles' colour. */
    public void showPosters() {
        findViewById(R.id.pop_layout).setVisibility(View.VISIBLE);
        // Set before each load. Under the field's rule, a picture that fails triggers one more
        // colour read.
        loadPending = true;
        // AppConfig.rotationIndex must lie within AppConfig.rotationItems, whose entries are cast
        // to PosterItem, or get throws. For example, with three posters the valid indexes are 0 to
        // 2.
        ImageLoader.get().load(((PosterItem) AppConfig.rotationItems.get(AppConfig.rotationIndex)).url)
                .into(posterImage, new MovieLoadCallback(this, 0));
    }

    /** Reads the shown poster's colours (PosterCallback tints the six tiles). */
    public static void loadContent(MovieUIActivity activity) {
        // Static and given the activity explicitly, so a caller holding only a reference can ask
        // for the colours. It loads the same url into a PosterCallback target instead of the
        // ImageView.
        ImageLoader.get().load(((PosterItem) AppConfig.rotationItems.get(AppConfig.rotationIndex)).url)
                .into(new PosterCallback(activity));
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
        // Any key other than date_tv and date_movies falls to the series views. For example,
        // date_series lands in default, and so would any unlisted key.
        switch (key) {
            case "date_tv":
                label = R.id.txt_update_tv;
                loader = new int[]{R.id.ll_progress_bas_container, R.id.panell, R.id.date_container, R.id.live_lay};
                break;
            case "date_movies":
                label = R.id.txt_update_movies;
                loader = new int[]{R.id.live_lay_tv};
                break;
            default:
                label = R.id.txt_update_tv_series;
                loader = new int[]{R.id.rl_progress_status_series};
                break;
        }
        ((TextView) findViewById(label)).setText(isEmpty ? "" : "Last updated: " + AppUtils.formatDate(sharedPref.r(key)));
        // With false the loader views keep their state, so a running ticker stays visible.
        if (setContainers) {
            for (int view : loader) {
                findViewById(view).setVisibility(View.GONE);
            }
        }
    }

    public void reloadLive() {
        if (AppUtils.isNetworkAvailable(this)) {
            // The third argument picks the section: 0 live TV, 1 movies, 2 series. Each reload
            // method passes its own callback kind with it.
            new ContentLoadTask(this, new MovieLoadCallback(this, 0), 0).execute();
        } else {
            // When offline nothing is downloaded; the bar is hidden and a short toast is shown.
            tvProgressBar.setVisibility(View.GONE);
            ToastUtils.show(this, getString(R.string.alert_no_data), Toast.LENGTH_SHORT);
        }
    }

    public void reloadMovies() {
        if (AppUtils.isNetworkAvailable(this)) {
            new ContentLoadTask(this, new MoviesCallback(this, 0), 1).execute();
        } else {
            moviesProgressBar.setVisibility(View.GONE);
            ToastUtils.show(this, getString(R.string.alert_no_data), Toast.LENGTH_SHORT);
        }
    }

    public void reloadSeries() {
        if (AppUtils.isNetworkAvailable(this)) {
            new ContentLoadTask(this, new MovieLoadCallback(this, 1), 2).execute();
        } else {
            seriesProgressBar.setVisibility(View.GONE);
            ToastUtils.show(this, getString(R.string.alert_no_data), Toast.LENGTH_SHORT);
        }
    }

    /** The screens built on live TV need its catalogue; without it the download is offered. */
    private boolean hasTvData() {
        // An empty live TV date means nothing is downloaded yet, so the caller gets false and the
        // download dialog appears instead of a screen.
        if (sharedPref.r("date_tv").isEmpty()) {
            app.common.AppUtils.showDownloadDialog(this, new MovieActionHandler(this, 0));
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.live_tv:
                // A tile whose date is empty starts its download instead of opening its screen.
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
                if (sharedPref.r("date_tv").isEmpty()) {
                    reloadLive();
                } else {
                    // With a date already present, a dialog comes first. The handler kinds are 1
                    // for live TV, 3 for movies and 2 for series, which is not tile order.
                    app.common.AppUtils.showTextDialog(this, "date_tv", new MovieActionHandler(this, 1));
                }
                break;
            case R.id.layout_update_movies:
                if (sharedPref.r("date_movies").isEmpty()) {
                    reloadMovies();
                } else {
                    app.common.AppUtils.showTextDialog(this, "date_movies", new MovieActionHandler(this, 3));
                }
                break;
            case R.id.layout_update_tv_series:
                if (sharedPref.r("date_series").isEmpty()) {
                    reloadSeries();
                } else {
                    app.common.AppUtils.showTextDialog(this, "date_series", new MovieActionHandler(this, 2));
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
                // Subscribe uses handler kind 5; the download dialog uses kind 0.
                app.common.AppUtils.showSubscribeDialog(this, new MovieActionHandler(this, 5));
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Stops the pending poster rotation, so it does not run on a destroyed activity.
        handler.removeCallbacks(posterRunnable);
        // A close that throws is only logged, so super.onDestroy is still reached.
        try {
            userPref.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
