/*
 * Home dashboard activity that opens live TV, movies, series and related screens, and refreshes
 * each of the three catalogs. Each section is keyed by "date_tv", "date_movies" or "date_series".
 * An empty stored value for a key means that catalog has not been loaded, and both onClick and
 * updateSection branch on that test. onCreate binds views and listeners, shows each section's
 * state, and starts progress tickers for sections whose AppConfig refresh flag is "1". Loads run
 * through ContentLoadTask with a sync callback, and onResume starts all three loads once while
 * AppUtils.startupDone is unset.
 */
package com.selrotra.br.activity.ui;

import app.media.ApiClient;
import exo_datasource.DelayedAction;

import app.glossy.listeners.GlossyDateLongClickListener;
import app.glossy.listeners.MoviesSyncCallback;
import app.glossy.listeners.GlossyProgressTicker;
import app.glossy.listeners.SignOutActions;
import app.glossy.listeners.TvSeriesSyncCallback;

import base.BaseActivity;

import app.iptv.ContentLoadTask;
import app.iptv.EpgLoadTask;

import adload.AdRequestData;

import database.AccountDatabase;

import utils.AppUtils;

import config.AppConfig;
import dialogs.LoadingDialog;
import adcallbacks.PreloadAdCallback;
import adcallbacks.FullscreenAdCallback;
import adload.FullscreenAd;
import permission.PermissionManager;
import permission.PermissionCallback;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.session.w_2;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.selrotra.br.R;
import com.selrotra.br.activity.CategoriesActivity;
import com.selrotra.br.activity.DownloadActivity;
import com.selrotra.br.activity.LiveTvActivity;
import com.selrotra.br.activity.MovieActivity;
import com.selrotra.br.activity.MultipleScreenActivity;
import com.selrotra.br.activity.NotificationsActivity;
import com.selrotra.br.activity.ProfileActivity;
import com.selrotra.br.activity.RadioActivity;
import com.selrotra.br.activity.SeriesActivity;
import com.selrotra.br.activity.catchup.CatchUpActivity;
import com.selrotra.br.activity.setting.SettingActivity;
import com.google.android.gms.internal.ads.yc;
import com.google.android.gms.internal.measurement.M1_2;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.support.CatchUpHolder;

import toasts.ToastUtils;

/**
 * Acts as its own click listener: every clickable view registered in onCreate is dispatched
 * through the single switch in onClick.
 */
public class GlossyActivity extends BaseActivity implements View.OnClickListener {

    public static final int orientationLandscape;
    public AccountDatabase dbHelper;
    public ApiClient loader;
    /**
     * Created in onCreate; every section test reads it with a key such as "date_tv", so it must
     * exist before updateSection or onClick run.
     */
    public w_2 prefs;
    public LoadingDialog helper;
    public TextView tvUpdatedText, moviesUpdatedText, seriesUpdatedText;
    public ImageView tvIcon, moviesIcon, seriesIcon;
    public ProgressBar tvProgressBar, moviesProgressBar, seriesProgressBar;
    /**
     * Each section has its own Handler so its progress ticker can be posted independently; built
     * at construction, they use the looper of the thread that creates the activity.
     */
    public final Handler tvHandler = new Handler();
    public final Handler moviesHandler = new Handler();
    public final Handler seriesHandler = new Handler();
    /**
     * Progress counters, each reset to 0 in onCreate just before the matching ticker is posted.
     */
    public int tvProgress = 0, moviesProgress = 0, seriesProgress = 0;

    static {
        orientationLandscape = 0;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_glossy;
    }

    /**
     * isEmpty is tested with Boolean.TRUE.equals, so null counts as not empty. Example:
     * isEmpty=true on "date_movies" gives the refresh icon and an empty label, and with isOnCreate
     * makes layout_movies_section VISIBLE; false gives the update icon, "Last updated: " plus the
     * formatted stored value, and GONE. section must not be null, since a switch on a null String
     * throws; an unmatched key changes nothing.
     */
    public final void updateSection(Boolean isEmpty, String section, boolean isOnCreate) {
        int iconRes = Boolean.TRUE.equals(isEmpty) ? R.drawable.ic_menu_refresh : R.drawable.ic_menu_update;
        int containerVisibility = Boolean.TRUE.equals(isEmpty) ? View.VISIBLE : View.GONE;

        switch (section) {
            case "date_tv":
                tvIcon.setImageDrawable(getResources().getDrawable(iconRes));
                tvUpdatedText.setText(Boolean.TRUE.equals(isEmpty) ? "" : ("Last updated: " + AppUtils.formatDate(prefs.r("date_tv"))));
                // Container visibility changes only when isOnCreate is true; other calls update
                // just the icon and label.
                if (isOnCreate) {
                    findViewById(R.id.live_tv_title).setVisibility(containerVisibility);
                    findViewById(R.id.layout_tv).setVisibility(containerVisibility);
                    findViewById(R.id.layout_tv_section).setVisibility(containerVisibility);
                    findViewById(R.id.layout_tv_footer).setVisibility(containerVisibility);
                }
                break;
            case "date_movies":
                moviesIcon.setImageDrawable(getResources().getDrawable(iconRes));
                moviesUpdatedText.setText(Boolean.TRUE.equals(isEmpty) ? "" : ("Last updated: " + AppUtils.formatDate(prefs.r("date_movies"))));
                if (isOnCreate) {
                    findViewById(R.id.layout_movies_section).setVisibility(containerVisibility);
                }
                break;
            case "date_series":
                seriesIcon.setImageDrawable(getResources().getDrawable(iconRes));
                seriesUpdatedText.setText(Boolean.TRUE.equals(isEmpty) ? "" : ("Last updated: " + AppUtils.formatDate(prefs.r("date_series"))));
                if (isOnCreate) {
                    findViewById(R.id.layout_series_section).setVisibility(containerVisibility);
                }
                break;
        }
    }

    /**
     * Each loader needs a network. Without one it hides that section's progress bar and shows the
     * no-data toast instead of starting a task. The tv, movies and series loaders pass 0, 1 and 2
     * to ContentLoadTask.
     */
    public final void loadTvData() {
        if (AppUtils.isNetworkAvailable(this)) {
            new ContentLoadTask(this, new TvSeriesSyncCallback(this, 1), 0).execute();
        } else {
            tvProgressBar.setVisibility(View.GONE);
            ToastUtils.show(GlossyActivity.this, GlossyActivity.this.getString(R.string.alert_no_data), Toast.LENGTH_SHORT);
        }
    }

    public final void loadMoviesData() {
        if (AppUtils.isNetworkAvailable(this)) {
            new ContentLoadTask(this, new MoviesSyncCallback(this, 1), 1).execute();
        } else {
            moviesProgressBar.setVisibility(View.GONE);
            ToastUtils.show(GlossyActivity.this, GlossyActivity.this.getString(R.string.alert_no_data), Toast.LENGTH_SHORT);
        }
    }

    public final void loadSeriesData() {
        if (AppUtils.isNetworkAvailable(this)) {
            new ContentLoadTask(this, new TvSeriesSyncCallback(this, 0), 2).execute();
        } else {
            seriesProgressBar.setVisibility(View.GONE);
            ToastUtils.show(GlossyActivity.this, GlossyActivity.this.getString(R.string.alert_no_data), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Gate for screens that depend on the live TV catalog. When "date_tv" is empty it shows the
     * download dialog and returns false, so the caller does not start its activity.
     */
    public final boolean hasTvData() {
        if (prefs.r("date_tv").isEmpty()) {
            app.common.AppUtils.showDownloadDialog(this, new SignOutActions(this, 6));
            return false;
        }
        return true;
    }

    @Override
    public final void onBackPressed() {
        // Only on a TV device does back fall through to the default handling; elsewhere it opens
        // the dialog from showPermissionDialog instead.
        if (AppUtils.isTvDevice(this)) {
            super.onBackPressed();
        } else {
            app.common.AppUtils.showPermissionDialog(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each main tile opens its screen once its catalog key is filled; an empty key starts
            // that catalog's load instead.
            case R.id.live_tv:
                if (prefs.r("date_tv").isEmpty()) {
                    loadTvData();
                } else {
                    startActivity(new Intent(GlossyActivity.this, LiveTvActivity.class));
                }
                break;

            // Categories, multi screen, radio and catch-up all pass through hasTvData, so each
            // needs the TV catalog rather than its own key.
            case R.id.categories:
                if (hasTvData()) {
                    startActivity(new Intent(GlossyActivity.this, CategoriesActivity.class));
                }
                break;

            case R.id.multi_screen:
                if (hasTvData()) {
                    startActivity(new Intent(this, MultipleScreenActivity.class));
                }
                break;

            case R.id.radio:
                if (hasTvData()) {
                    startActivity(new Intent(this, RadioActivity.class));
                }
                break;

            case R.id.catch_up:
                if (hasTvData()) {
                    startActivity(new Intent(this, CatchUpActivity.class));
                }
                break;

            case R.id.movies:
                if (prefs.r("date_movies").isEmpty()) {
                    loadMoviesData();
                } else {
                    startActivity(new Intent(GlossyActivity.this, MovieActivity.class));
                }
                break;

            case R.id.series:
                if (prefs.r("date_series").isEmpty()) {
                    loadSeriesData();
                } else {
                    startActivity(new Intent(GlossyActivity.this, SeriesActivity.class));
                }
                break;

            case R.id.btn_downloads:
                startActivity(new Intent(GlossyActivity.this, DownloadActivity.class));
                break;

            case R.id.btn_profile:
                startActivity(new Intent(this, ProfileActivity.class));
                break;

            case R.id.btn_subscribe:
                app.common.AppUtils.showSubscribeDialog(this, new SignOutActions(this, 5));
                break;

            case R.id.btn_notifications:
                startActivity(new Intent(this, NotificationsActivity.class));
                break;

            case R.id.btn_settings:
                startActivity(new Intent(this, SettingActivity.class));
                break;

            // Update rows load directly when nothing is stored yet. Otherwise they open a text
            // dialog for the same key, with SignOutActions indices 0, 3 and 4 for tv, movies and
            // series.
            case R.id.layout_update_tv:
                if (prefs.r("date_tv").isEmpty()) {
                    loadTvData();
                } else {
                    app.common.AppUtils.showTextDialog(this, "date_tv", new SignOutActions(this, 0));
                }
                break;

            case R.id.layout_update_movies:
                if (prefs.r("date_movies").isEmpty()) {
                    loadMoviesData();
                } else {
                    app.common.AppUtils.showTextDialog(this, "date_movies", new SignOutActions(this, 3));
                }
                break;

            case R.id.layout_update_tv_series:
                if (prefs.r("date_series").isEmpty()) {
                    loadSeriesData();
                } else {
                    app.common.AppUtils.showTextDialog(this, "date_series", new SignOutActions(this, 4));
                }
                break;
        }
    }



    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 0 is the landscape orientation constant. It is applied before the theme, locale and
        // window flags.
        setRequestedOrientation(0);
        AppUtils.applyTheme(this);
        AppUtils.applyLocale(this);
        AppUtils.applyWindowFlags(this);

        // The field lookups in this block must come before updateSection and the refresh blocks
        // below, which dereference them.
        findViewById(R.id.root).setBackgroundResource(AppUtils.getBackgroundRes(this));
        loader = new ApiClient(this, 7);
        prefs = new w_2(this);
        dbHelper = new AccountDatabase(this);
        helper = new LoadingDialog(this);
        tvUpdatedText = findViewById(R.id.txt_update_tv);
        moviesUpdatedText = findViewById(R.id.txt_update_movies);
        seriesUpdatedText = findViewById(R.id.txt_update_tv_series);
        tvIcon = findViewById(R.id.icon_update_tv);
        moviesIcon = findViewById(R.id.icon_update_movies);
        seriesIcon = findViewById(R.id.icon_update_tv_series);
        tvProgressBar = findViewById(R.id.progressbar_tv);
        moviesProgressBar = findViewById(R.id.progressbar_movies);
        seriesProgressBar = findViewById(R.id.progressbar_tv_series);
        ImageView imgBackground = findViewById(R.id.background_image);

        // Background art depends on connectivity and theme. Offline always uses the backup image.
        // Online picks gold, silver or blue, and with none of those themes the image is left
        // unchanged.
        if (AppUtils.isNetworkAvailable(this)) {
            if (AppUtils.isGoldTheme(this)) {
                imgBackground.setImageResource(R.drawable.background_gold);
            } else if (AppUtils.isSilverTheme(this)) {
                imgBackground.setImageResource(R.drawable.background_silver);
            } else if (AppUtils.isBlueTheme(this)) {
                imgBackground.setImageResource(R.drawable.background_blue);
            }
        } else {
            imgBackground.setImageResource(R.drawable.background_backup);
        }
        // Shows the current date as weekday, day, short month and four-digit year in the default
        // locale; a failure is only logged, so startup continues.
        try {
            ((TextView) findViewById(R.id.txt_date)).setText(new SimpleDateFormat("EEE, d MMM yyyy").format(Calendar.getInstance().getTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        findViewById(R.id.btn_notifications).setOnClickListener(this);
        findViewById(R.id.radio).setOnClickListener(this);
        findViewById(R.id.btn_downloads).setOnClickListener(this);
        findViewById(R.id.btn_profile).setOnClickListener(this);
        findViewById(R.id.btn_subscribe).setOnClickListener(this);
        findViewById(R.id.btn_settings).setOnClickListener(this);
        findViewById(R.id.live_tv).setOnClickListener(this);
        findViewById(R.id.movies).setOnClickListener(this);
        findViewById(R.id.series).setOnClickListener(this);
        findViewById(R.id.categories).setOnClickListener(this);
        findViewById(R.id.multi_screen).setOnClickListener(this);
        findViewById(R.id.catch_up).setOnClickListener(this);
        findViewById(R.id.layout_update_tv).setOnClickListener(this);
        findViewById(R.id.layout_update_movies).setOnClickListener(this);
        findViewById(R.id.layout_update_tv_series).setOnClickListener(this);

        // The downloads button is hidden when prefs.u() is false, and radio when prefs.v() equals
        // Boolean.FALSE; a null from v() leaves radio visible.
        if (!prefs.u()) {
            findViewById(R.id.btn_downloads).setVisibility(View.GONE);
        }
        if (Boolean.FALSE.equals(prefs.v())) {
            findViewById(R.id.radio).setVisibility(View.GONE);
        }

        // Long clicks on the three tiles use indices 0, 1 and 2, in the same tv, movies, series
        // order as the loaders.
        findViewById(R.id.live_tv).setOnLongClickListener(new GlossyDateLongClickListener(this, 0));
        findViewById(R.id.movies).setOnLongClickListener(new GlossyDateLongClickListener(this, 1));
        findViewById(R.id.series).setOnLongClickListener(new GlossyDateLongClickListener(this, 2));

        // Initial pass with isOnCreate true, so both icons and section containers reflect whether
        // each key is empty.
        updateSection(prefs.r("date_tv").isEmpty(), "date_tv", true);
        updateSection(prefs.r("date_movies").isEmpty(), "date_movies", true);
        updateSection(prefs.r("date_series").isEmpty(), "date_series", true);

        // Expiry labels are filled only when prefs.Q() is true. The second label formats the raw
        // "exp_date" string read from prefs.D as SharedPreferences, defaulting to "0".
        if (prefs.Q()) {
            ((TextView) findViewById(R.id.txt_expiry_date)).setText(getString(R.string.expires_on) + " " + prefs.q());
            String expiryDateString = new StringBuilder().append(getString(R.string.en_expires_on)).append(" ")
                    .append(AppUtils.formatExpiry(((SharedPreferences) prefs.D).getString("exp_date", "0"))
                    ).toString();
            ((TextView) findViewById(R.id.txt_expiry_en_date)).setText(expiryDateString);
        }

        // EPG loading starts only when online. It uses a credentials form built by the ApiClient
        // created above and reports to a MoviesSyncCallback with index 0.
        if (AppUtils.isNetworkAvailable(this)) {
            MoviesSyncCallback callback = new MoviesSyncCallback(this, 0);
            new EpgLoadTask(callback, prefs.I(), loader.buildCredentialsForm(prefs.J(), prefs.F())).execute();
        }

        // A pending refresh flag shows the section again and starts its progress ticker
        if (Boolean.TRUE.equals(AppConfig.tvRefreshFlag.equals("1"))) {
            try {
                // The flag is cleared first, so one request starts at most one ticker even if a
                // later step throws. Progress restarts at 0, the TV containers are shown, and
                // ticker 0 is posted 10 ms later on tvHandler.
                AppConfig.tvRefreshFlag = "0";
                tvProgressBar.setVisibility(View.VISIBLE);
                tvProgress = 0;
                tvProgressBar.setProgress(tvProgress);
                findViewById(R.id.live_tv_title).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_tv).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_tv_section).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_tv_footer).setVisibility(View.VISIBLE);
                tvHandler.postDelayed(new GlossyProgressTicker(this, 0), 10);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Same sequence for movies: clear the flag, reset progress, show layout_movies_section,
        // then post ticker 1 after 10 ms on moviesHandler.
        if (Boolean.TRUE.equals(AppConfig.moviesRefreshFlag.equals("1"))) {
            try {
                AppConfig.moviesRefreshFlag = "0";
                moviesProgressBar.setVisibility(View.VISIBLE);
                moviesProgress = 0;
                moviesProgressBar.setProgress(moviesProgress);
                findViewById(R.id.layout_movies_section).setVisibility(View.VISIBLE);
                moviesHandler.postDelayed(new GlossyProgressTicker(this, 1), 10);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Same sequence for series, using ticker 2 on seriesHandler; each of the three flags is
        // handled independently.
        if (Boolean.TRUE.equals(AppConfig.seriesRefreshFlag.equals("1"))) {
            try {
                AppConfig.seriesRefreshFlag = "0";
                seriesProgressBar.setVisibility(View.VISIBLE);
                seriesProgress = 0;
                seriesProgressBar.setProgress(seriesProgress);
                findViewById(R.id.layout_series_section).setVisibility(View.VISIBLE);
                seriesHandler.postDelayed(new GlossyProgressTicker(this, 2), 10);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // On a TV device the live TV tile takes initial focus; the ad setup below runs only on
        // other devices.
        if (AppUtils.isTvDevice(this)) {
            findViewById(R.id.live_tv).requestFocus();
        }
        if (!AppUtils.isTvDevice(this)){
            new M1_2(this).b();
            // The native-unit request is made when any one of the five ad flags is set, using a
            // request built from CatchUpHolder(23) and a PreloadAdCallback.
            if (AppConfig.nativeAdEnabled || AppConfig.bannerAdEnabled || AppConfig.interstitialAdEnabled || AppConfig.rewardAdEnabled || AppConfig.appOpenAdEnabled){
                Context applicationContext = getApplicationContext();
                CatchUpHolder requestConfig = new CatchUpHolder(23);
                AdRequestData adRequest = new AdRequestData(requestConfig);
                yc.a(applicationContext, AppConfig.nativeAdUnitId, adRequest, new PreloadAdCallback());
            }
            // Only when non-personalized ads are configured is the "npa" extra set to "1" and
            // attached to a request for the app-open unit, sent through FullscreenAd.load.
            if (AppConfig.nonPersonalizedAds){
                Context applicationContext = getApplicationContext();
                android.os.Bundle extras = new android.os.Bundle();
                extras.putString("npa", "1");
                CatchUpHolder requestConfig = new CatchUpHolder(23);
                requestConfig.putExtras(extras);
                AdRequestData adRequest = new AdRequestData(requestConfig);
                FullscreenAd.load(applicationContext, AppConfig.appOpenAdUnitId, adRequest, new FullscreenAdCallback());
            }
        }
        // The permission request and a DelayedAction posted 600 ms later run on every device type,
        // after all views and listeners are set.
        PermissionManager.getInstance().requestPermission(false, new PermissionCallback());
        new Handler().postDelayed(new DelayedAction(18, this), 600);
    }

    @Override
    public final void onDestroy() {
        // Close errors are swallowed so super.onDestroy still runs.
        try {
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Only an ACTION_DOWN (0) of KEYCODE_BACK (4) is routed to onBackPressed and consumed; any
        // other key or action gets the default handling.
        if (keyEvent.getAction() != 0 || i != 4) {
            return super.onKeyDown(i, keyEvent);
        }
        onBackPressed();
        return true;
    }

    @Override
    public final void  onResume(){
        super.onResume();
        // AppUtils.startupDone is static, so while it stays true later resumes skip the loads. It
        // is set before loading, so a failing load is not retried here. Each load has its own try,
        // so one failure does not stop the others.
        if (!AppUtils.startupDone) {
            AppUtils.startupDone = true;
            try {
                loadTvData();
            } catch (Exception exception) {
            }
            try {
                loadMoviesData();
            } catch (Exception exception) {
            }
            try {
                loadSeriesData();
            } catch (Exception exception) {
            }
        }

    }
}
