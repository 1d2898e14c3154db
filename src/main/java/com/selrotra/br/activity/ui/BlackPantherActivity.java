/*
 * Home screen for an Xtream account with three catalogues: live TV, movies and series. onCreate
 * points every tile and row at onClick, shows each section's stored date and quietly rechecks the
 * login. It also starts a progress ticker for each section whose AppConfig refresh flag is "1".
 * onClick decides between downloading a section (updateLiveTv, updateMovies, updateSeries) and
 * opening its screen, by whether "date_tv", "date_movies" or "date_series" is empty. The
 * long-click listeners, the tickers and ContentLoadTask's last argument all use the same section
 * index: 0 for live, 1 for movies and 2 for series.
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

import app.glossy.listeners.BlackPantherActionCallback;
import app.glossy.listeners.BlackPantherLoadCallback;
import app.glossy.listeners.BlackPantherLoginCallback;
import app.glossy.listeners.BlackPantherLongClickListener;
import app.glossy.listeners.BlackPantherProgressTicker;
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
import permission.PermissionCallback;
import permission.PermissionManager;
import toasts.ToastUtils;
import utils.AppUtils;

/**
 * The Black Panther home of an Xtream account. A live TV, movies or series tile downloads its
 * catalogue while none is stored and opens it afterwards; the update rows and a long press on a
 * tile download it again. A background refresh (AppConfig's refresh flags) is shown with the
 * sections' tickers.
 */
public class BlackPantherActivity extends BaseHomeActivity implements View.OnClickListener {

    /**
     * Store read with r(key). An empty string under a section's date key is what makes this screen
     * treat that section as not downloaded.
     */
    public w_2 sharedPref;
    /**
     * Opened in onCreate and closed in onDestroy, so it lives exactly as long as the activity.
     */
    public AccountDatabase dbHelper;
    public LoadingDialog progressDialog;
    /**
     * One bar per section. updateLiveTv and its two siblings hide the matching bar when no network
     * is reported.
     */
    public ProgressBar liveProgress, moviesProgress, seriesProgress;
    /**
     * Per-section counters, set back to 0 each time a refresh ticker starts. They are public, so
     * classes in other packages can change them.
     */
    public int liveProgressValue = 0, moviesProgressValue = 0, seriesProgressValue = 0;
    /**
     * Each section has its own Handler, so the three tickers posted in onCreate are queued apart
     * from one another.
     */
    public final Handler liveHandler = new Handler();
    public final Handler moviesHandler = new Handler();
    public final Handler seriesHandler = new Handler();

    /**
     * Every id looked up in onCreate must exist in this layout; otherwise findViewById returns
     * null and the first call on that view throws.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.activity_black_panther;
    }

    /**
     * Order matters here: the updateDateStatus calls hide every loader first, and only then can a
     * refresh flag show one again. Swapping the two steps would hide a loader that had just been
     * shown.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.applyTheme(this);
        AppUtils.applyLocale(this);
        AppUtils.applyWindowFlags(this);
        findViewById(R.id.root).setBackgroundResource(AppUtils.getBackgroundRes(this));
        sharedPref = new w_2(this);
        dbHelper = new AccountDatabase(this);
        progressDialog = new LoadingDialog(this);
        liveProgress = findViewById(R.id.progressbar_tv);
        moviesProgress = findViewById(R.id.progressbar_movies);
        seriesProgress = findViewById(R.id.progressbar_tv_series);

        // All thirteen views share this activity as their click listener. onClick tells them apart
        // by id, so an id added here also needs a case there.
        int[] buttons = {R.id.live_tv, R.id.movies, R.id.series, R.id.categories, R.id.multi_screen, R.id.catch_up,
                R.id.layout_update_tv, R.id.layout_update_movies, R.id.layout_update_tv_series,
                R.id.btn_notifications, R.id.btn_profile, R.id.btn_settings, R.id.btn_subscribe};
        for (int button : buttons) {
            findViewById(button).setOnClickListener(this);
        }
        // A long press on a tile hands the section index (0 live, 1 movies, 2 series) to the
        // listener instead of opening the screen.
        findViewById(R.id.live_tv).setOnLongClickListener(new BlackPantherLongClickListener(this, 0));
        findViewById(R.id.movies).setOnLongClickListener(new BlackPantherLongClickListener(this, 1));
        findViewById(R.id.series).setOnLongClickListener(new BlackPantherLongClickListener(this, 2));

        // Passing true hides each section's loader at start. The label stays blank for a section
        // with no stored date.
        updateDateStatus(sharedPref.r("date_tv").isEmpty(), "date_tv", true);
        updateDateStatus(sharedPref.r("date_movies").isEmpty(), "date_movies", true);
        updateDateStatus(sharedPref.r("date_series").isEmpty(), "date_series", true);

        // The stored login is checked again quietly; a valid one refreshes the account details.
        if (AppUtils.isNetworkAvailable(this)) {
            // Runs only when a network is reported, with sharedPref's I(), and a form built from
            // J() and F().
            new EpgLoadTask(new BlackPantherLoginCallback(this, 0), sharedPref.I(),
                    ApiClient.buildCredentialsForm(sharedPref.J(), sharedPref.F())).execute();
        }

        // A background refresh that replaced a catalogue is shown with its ticker.
        if (AppConfig.tvRefreshFlag.equals("1")) {
            // The flag is static and shared. Resetting it at once makes each refresh show its
            // ticker one time, so a recreated home does not replay it.
            AppConfig.tvRefreshFlag = "0";
            showLoader(new int[]{R.id.m_bt_layout, R.id.m_bt_p_layout, R.id.m_tv_layout, R.id.m_tv_p_layout});
            liveProgress.setVisibility(View.VISIBLE);
            liveProgressValue = 0;
            liveProgress.setProgress(0);
            // The first tick runs 10 ms later on the live handler, after the bar was made visible
            // and set to 0.
            liveHandler.postDelayed(new BlackPantherProgressTicker(this, 0), 10);
        }
        if (AppConfig.moviesRefreshFlag.equals("1")) {
            AppConfig.moviesRefreshFlag = "0";
            showLoader(new int[]{R.id.o_bt_layout});
            moviesProgress.setVisibility(View.VISIBLE);
            moviesProgressValue = 0;
            moviesProgress.setProgress(0);
            moviesHandler.postDelayed(new BlackPantherProgressTicker(this, 1), 10);
        }
        if (AppConfig.seriesRefreshFlag.equals("1")) {
            AppConfig.seriesRefreshFlag = "0";
            showLoader(new int[]{R.id.tv_bt_text});
            seriesProgress.setVisibility(View.VISIBLE);
            seriesProgressValue = 0;
            seriesProgress.setProgress(0);
            seriesHandler.postDelayed(new BlackPantherProgressTicker(this, 2), 10);
        }
        if (AppUtils.isTvDevice(this)) {
            // On a TV device the live TV tile starts focused, giving the remote's direction keys a
            // starting point.
            findViewById(R.id.live_tv).requestFocus();
        }
        PermissionManager.getInstance().requestPermission(false, new PermissionCallback());
        // DelayedAction receives 18 and this activity, and runs 600 ms after this point on the
        // main thread's queue.
        new Handler().postDelayed(new DelayedAction(18, this), 600);
    }

    /**
     * Makes every given view visible. updateDateStatus with setContainers does the reverse for the
     * same id lists.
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
    public void updateDateStatus(boolean isEmpty, String key, boolean setContainers) {
        // isEmpty is used as given and not checked again against the store. The stored value is
        // read again only to format it after "Last updated: ".
        int label;
        int[] loader;
        // Any key other than "date_tv" or "date_movies" falls to the series label and loader.
        switch (key) {
            case "date_tv":
                label = R.id.txt_update_tv;
                loader = new int[]{R.id.m_bt_layout, R.id.m_bt_p_layout, R.id.m_tv_layout, R.id.m_tv_p_layout};
                break;
            case "date_movies":
                label = R.id.txt_update_movies;
                loader = new int[]{R.id.o_bt_layout};
                break;
            default:
                label = R.id.txt_update_tv_series;
                loader = new int[]{R.id.tv_bt_text};
                break;
        }
        ((TextView) findViewById(label)).setText(isEmpty ? "" : "Last updated: " + AppUtils.formatDate(sharedPref.r(key)));
        // With setContainers false only the label changes. For example, updateDateStatus(false,
        // "date_movies", false) shows the movies date and leaves R.id.o_bt_layout as it is.
        if (setContainers) {
            for (int view : loader) {
                findViewById(view).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Without a network it hides the live bar and shows a short no-data toast, so a bar shown
     * before the call does not stay up.
     */
    public void updateLiveTv() {
        if (AppUtils.isNetworkAvailable(this)) {
            new ContentLoadTask(this, new BlackPantherLoadCallback(this, 1), 0).execute();
        } else {
            liveProgress.setVisibility(View.GONE);
            ToastUtils.show(this, getString(R.string.alert_no_data), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Works like updateLiveTv but for movies. The task gets section index 1 and a
     * BlackPantherLoginCallback built with 1.
     */
    public void updateMovies() {
        if (AppUtils.isNetworkAvailable(this)) {
            new ContentLoadTask(this, new BlackPantherLoginCallback(this, 1), 1).execute();
        } else {
            moviesProgress.setVisibility(View.GONE);
            ToastUtils.show(this, getString(R.string.alert_no_data), Toast.LENGTH_SHORT);
        }
    }

    /**
     * The series version: section index 2, with a BlackPantherLoadCallback built with 0.
     */
    public void updateSeries() {
        if (AppUtils.isNetworkAvailable(this)) {
            new ContentLoadTask(this, new BlackPantherLoadCallback(this, 0), 2).execute();
        } else {
            seriesProgress.setVisibility(View.GONE);
            ToastUtils.show(this, getString(R.string.alert_no_data), Toast.LENGTH_SHORT);
        }
    }

    /** The screens built on live TV need its catalogue; without it the download is offered. */
    private boolean hasTvData() {
        // Only "date_tv" is checked, so the movies and series state never gates these screens. On
        // false the caller opens nothing, and the dialog carries BlackPantherActionCallback index
        // 5.
        if (sharedPref.r("date_tv").isEmpty()) {
            app.common.AppUtils.showDownloadDialog(this, new BlackPantherActionCallback(this, 5));
            return false;
        }
        return true;
    }

    /**
     * For example, with "date_movies" empty a tap on the movies tile starts a download instead of
     * opening MovieActivity. Once a date is stored, the same tap opens the screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.live_tv:
                if (sharedPref.r("date_tv").isEmpty()) {
                    updateLiveTv();
                } else {
                    startActivity(new Intent(this, LiveTvActivity.class));
                }
                break;
            case R.id.movies:
                if (sharedPref.r("date_movies").isEmpty()) {
                    updateMovies();
                } else {
                    startActivity(new Intent(this, MovieActivity.class));
                }
                break;
            case R.id.series:
                if (sharedPref.r("date_series").isEmpty()) {
                    updateSeries();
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
            // The update rows download at once while nothing is stored. With a date present they
            // go through showTextDialog, each passing its own date key and callback index (0, 3,
            // 4).
            case R.id.layout_update_tv:
                if (sharedPref.r("date_tv").isEmpty()) {
                    updateLiveTv();
                } else {
                    app.common.AppUtils.showTextDialog(this, "date_tv", new BlackPantherActionCallback(this, 0));
                }
                break;
            case R.id.layout_update_movies:
                if (sharedPref.r("date_movies").isEmpty()) {
                    updateMovies();
                } else {
                    app.common.AppUtils.showTextDialog(this, "date_movies", new BlackPantherActionCallback(this, 3));
                }
                break;
            case R.id.layout_update_tv_series:
                if (sharedPref.r("date_series").isEmpty()) {
                    updateSeries();
                } else {
                    app.common.AppUtils.showTextDialog(this, "date_series", new BlackPantherActionCallback(this, 4));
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
                // The subscribe dialog is shown whatever is stored, with callback index 6.
                app.common.AppUtils.showSubscribeDialog(this, new BlackPantherActionCallback(this, 6));
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The database is closed inside a try, so a failure there is only printed and
        // super.onDestroy still runs.
        try {
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
