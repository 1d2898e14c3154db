/*
 * Decides where a cold start goes. onCreate first deletes saved accounts that have a blank id,
 * URL, user or password. If no account is left, it sends the user to sign-in. Otherwise it sets
 * the splash background from the stored theme choice. When splash_audio is on, it prepares and
 * plays a bundled track and posts a delayed action after splashDelay ms; when it is off, it calls
 * launchProvisioning at once. launchProvisioning either opens home after a recent sync or forwards
 * the first saved account's credentials to the provisioning screen. The player and handler fields
 * are the shared state that the Back key tears down.
 */
package com.selrotra.br.activity;

import app.playback.CallbackDispatcher;

import network.HttpDataSourceFactory;

import source.MediaSourceFactoryImpl;

import model.Account;

import utils.AppUtils;

import database.AccountDatabase;

import extractor.ExtractorsFactory;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.session.w_2;
import android.view.KeyEvent;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.nemosofts.theme.ThemeEngine;

import com.selrotra.br.R;

import base.BaseDetailsActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;

import items.DrmInitData;
import media.MediaItem;

import common.Assertions;

import http.HttpOptions;
import datasource.ResourceHelper;

import retry.RetryPolicy;

import playback.PlaybackConfig;
import app.playback2.PlaybackSession;

import core.DefaultDrmSessionManager;
import exo_datasource.DelayedAction;
import drm.DrmSessionManager;

/**
 * Cold-start splash. Removes unusable saved accounts, sends the user to
 * {@link SignInActivity} when none is saved, shows the themed background and
 * optionally plays the splash audio before routing on.
 */
public class LauncherActivity extends BaseDetailsActivity {

    /**
     * Created in onCreate before any setting is read; the theme and splash_audio lookups all go
     * through it.
     */
    public w_2 prefs;
    /**
     * Stays null unless splash audio is on; onKeyDown releases it and resets it to null.
     */
    public PlaybackSession player = null;
    /**
     * Only assigned when the timed splash is posted, so onKeyDown checks it for null before
     * removing callbacks.
     */
    private Handler splashHandler = null;
    /**
     * Milliseconds before the posted action runs: 3500 by default, lowered to 2000 in the
     * audio-off branch.
     */
    public int splashDelay = 3500;

    /**
     * True for empty and whitespace-only text; for example "  " trims to "" and counts as blank.
     * Callers replace null with "" first, because trim() on null would throw.
     */
    public static boolean isBlank(String value) {
        return value.trim().isEmpty();
    }

    // Probes several getter-name variants and returns the first non-null value.
    @Nullable
    public static String invokeFirstGetter(@NonNull Account account, @NonNull String... names) {
        // Names are tried in order, so the first getter that exists and returns non-null wins;
        // with getID and getId, an account exposing only getId yields getId's value.
        for (String name : names) {
            try {
                // getMethod finds only public methods, inherited ones included; a missing name
                // throws NoSuchMethodException, which the catch turns into trying the next name.
                Method method = account.getClass().getMethod(name);
                Object value  = method.invoke(account);
                if (value != null) {
                    // Non-string results, such as a numeric id, are turned into text by
                    // String.valueOf.
                    return String.valueOf(value);
                }
            } catch (Exception ignored) {
                // Try next getter name.
            }
        }
        // Null means that every listed getter was missing, threw, or returned null.
        return null;
    }

    /**
     * Opens home directly when the last sync finished less than 6 hours ago;
     * otherwise hands the first saved account to {@link ProvisioningActivity},
     * or goes to sign-in when no account is saved.
     */
    public final void launchProvisioning() {
        // A sync finished within the last 6 hours: open home straight away.
        final long lastProvisionedAt = getSharedPreferences("xt_sync_sb", MODE_PRIVATE).getLong(AppUtils.prefKey(this, "done_at"), 0L);
        // A stored 0, which is the default when the key is absent, means no sync is recorded. The
        // window is 6*60*60*1000 = 21,600,000 ms, so a sync stored 5 hours ago passes and one
        // stored 7 hours ago does not.
        if (lastProvisionedAt != 0L && System.currentTimeMillis() - lastProvisionedAt <= 6 * 60 * 60 * 1000L) {
            AppUtils.openHome(this);
            return;
        }

        // No saved account yet: send the user to sign-in to create one.
        ArrayList<Account> accounts = new AccountDatabase(this).getAccounts();
        if (accounts.isEmpty()) {
            Intent post = new Intent(LauncherActivity.this, SignInActivity.class);
            post.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // finish() removes the splash, so pressing Back on sign-in does not return here.
            startActivity(post);
            finish();
            return;
        }

        // Only the first saved account is forwarded; any other accounts are left untouched.
        Account acc = accounts.get(0);
        // Each null field becomes an empty string, so every extra put below is a non-null string.
        String accName     = acc.name     == null ? "" : acc.name;
        String accUsername = acc.user     == null ? "" : acc.user;
        String accPassword = acc.password == null ? "" : acc.password;
        String accUrl      = AppUtils.normalizeUrl(acc.url == null ? "" : acc.url);
        // The comparison ignores case, so "XUI" and "xui" both set is_xui to true; a null type
        // counts as not xui.
        boolean isXui      = "xui".equalsIgnoreCase(acc.type == null ? "" : acc.type);

        Intent post = new Intent(LauncherActivity.this, ProvisioningActivity.class);
        post.putExtra("any_name", accName);
        post.putExtra("user", accUsername);
        post.putExtra("pass", accPassword);
        post.putExtra("url_primary", accUrl);
        // The alternate URL is always sent empty.
        post.putExtra("url_alternate", "");
        post.putExtra("is_xui", isXui);
        post.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(post);
        finish();
    }

    /**
     * Removes saved accounts with a blank id, URL, user name or password.
     * Runs before the sign-in routing check.
     */
    public final void cleanupInvalidAccounts() {
        try {
            final AccountDatabase db = new AccountDatabase(this);
            // The same db object serves both the listing and the deletes below.
            for (Account acc : db.getAccounts()) {
                // Getters are probed reflectively, so accounts exposing any of these spellings are
                // checked.
                String id = invokeFirstGetter(acc, "getID", "getId");
                if (id == null) {
                    id = "";
                }
                String endpoint = invokeFirstGetter(acc, "getUserURL", "getUrl");
                if (endpoint == null) {
                    endpoint = "";
                }
                String username = invokeFirstGetter(acc, "getUseName", "getUserName", "getUsername", "getUser");
                if (username == null) {
                    username = "";
                }
                String password = invokeFirstGetter(acc, "getUserPass", "getPassword", "getPass");
                if (password == null) {
                    password = "";
                }

                // Missing any one of the four values removes the account by id; for example, a
                // valid URL and user name with an empty password still leads to deletion.
                if (isBlank(id) || isBlank(endpoint) || isBlank(username) || isBlank(password)) {
                    try {
                        db.deleteAccount(id);
                    } catch (Exception ignored) {
                        // Ignore delete failures.
                    }
                }
            }
        } catch (Exception ignored) {
            // Never block login flow during startup cleanup.
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Orientation, theme, locale, ads and analytics are set up before the settings object and
        // the account checks.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.setupTheme(this);
        AppUtils.setupLocale(this);
        AppUtils.setupAds(this);
        AppUtils.setupAnalytics(this);
        prefs = new w_2(this);

        try {
            // Cleanup runs before the emptiness check, so a database holding only unusable
            // accounts leads to sign-in.
            cleanupInvalidAccounts();
        } catch (Exception ignored) {
            // Continue startup routing below.
        }

        try {
            // The accounts are read again after cleanup, so removed entries are not counted. If
            // this read throws, the stack trace is printed and the splash continues.
            if (new AccountDatabase(this).getAccounts().isEmpty()) {
                Intent post = new Intent(LauncherActivity.this, SignInActivity.class);
                post.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(post);
                finish();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Stored themes 2 and 3 pick fixed backgrounds. Any other value, including the default 0,
        // falls back to the ThemeEngine page, and pages outside 0-3 use bg_pattern just as page 0
        // does.
        int is_theme = ((SharedPreferences) prefs.D).getInt("is_theme", 0);
        if (is_theme == 2) {
            findViewById(R.id.ll_splash).setBackgroundResource(R.drawable.def_bg_three);
        } else if (is_theme == 3) {
            findViewById(R.id.ll_splash).setBackgroundResource(R.drawable.light_splash_bg);
        } else {
            ThemeEngine engine = new ThemeEngine(this);
            int themePage = engine.getThemePage();
            if (themePage == 0) {
                findViewById(R.id.ll_splash).setBackgroundResource(R.drawable.bg_pattern);
            } else if (themePage == 1) {
                findViewById(R.id.ll_splash).setBackgroundResource(R.drawable.slider_bg);
            } else if (themePage == 2) {
                findViewById(R.id.ll_splash).setBackgroundResource(R.drawable.bg_theme_two);
            } else if (themePage == 3) {
                findViewById(R.id.ll_splash).setBackgroundResource(R.drawable.def_bg_four);
            } else {
                findViewById(R.id.ll_splash).setBackgroundResource(R.drawable.bg_pattern);
            }
        }

        final ProgressBar progressBar = (ProgressBar) findViewById(R.id.splash_pb);

        // splash_audio defaults to true when it was never stored.
        if (Boolean.TRUE.equals(((SharedPreferences) prefs.D).getBoolean("splash_audio", true))) {
            // Loads the bundled raw track through a resource URI.
            PlaybackConfig builder = new PlaybackConfig(LauncherActivity.this);
            // The config must not already be attached; it is marked attached before being handed
            // to PlaybackSession.
            Assertions.checkState(!builder.attached);
            builder.attached = true;
            this.player               = new PlaybackSession(builder, null);

            // Stays "?" when the package lookup throws NameNotFoundException.
            String appVersion = "?";
            try {
                String packageName = getPackageName();
                PackageInfo packageInfo = getPackageManager().getPackageInfo(packageName, 0);
                appVersion = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException ignored) {}

            // The app version and Android release are embedded in the user agent; version 2.0 on
            // Android 13 gives "/2.0 (Linux;Android 13)" in the middle.
            String userAgent = "examplesoft_rc/" + appVersion +" (Linux;Android "
                    + Build.VERSION.RELEASE + ") AndroidXMedia3/1.4.1";

            HttpOptions mediaDataSourceFactory = new HttpOptions();
            mediaDataSourceFactory.userAgent = userAgent;

            HttpDataSourceFactory dataSourceFactory = new HttpDataSourceFactory(LauncherActivity.this, null, mediaDataSourceFactory);

            Uri rawSourceUri = ResourceHelper.buildRawResourceUri(R.raw.universal_vibes);
            Object drmLock = new Object();
            MediaItem mediaItem = MediaItem.fromUri(rawSourceUri);

            // Items without DRM data get the no-op session manager.
            DrmInitData drmInitData = mediaItem.localConfiguration.drmInitData;
            DrmSessionManager drmSessionManager;
            if (drmInitData == null) {
                drmSessionManager = DrmSessionManager.NONE;
            } else {
                synchronized (drmLock) {
                    DefaultDrmSessionManager sessionManager = null;
                    if (!drmInitData.equals(null)) {
                        sessionManager = HttpDataSourceFactory.createDrmSessionManager(drmInitData);
                    }
                    drmSessionManager = sessionManager;
                }
            }

            // The source bundles the item, data source factory, extractor dispatcher, DRM manager
            // and retry policy; 1048576 is 1024*1024.
            MediaSourceFactoryImpl videoSource = new MediaSourceFactoryImpl(mediaItem, dataSourceFactory,
                    new CallbackDispatcher(24, new ExtractorsFactory()),
                    drmSessionManager,
                    new RetryPolicy(13),
                    1048576
            );

            player.setMediaSource(videoSource);
            // The player is prepared with playWhenReady false, so the track buffers silently;
            // sound starts only in the block below.
            player.prepare();
            player.setPlayWhenReady(false);
        } else {
            splashDelay = 2000;
        }

        // The same setting is read again: with audio on, playback starts and the timed route is
        // posted; with audio off, routing happens without delay.
        if (Boolean.TRUE.equals(((SharedPreferences) prefs.D).getBoolean("splash_audio", true))) {
            if (Boolean.TRUE.equals(((SharedPreferences) prefs.D).getBoolean("splash_audio", true))) {
                if (player != null) {
                    player.setPlayWhenReady(true);
                }
            }
            // The no-argument Handler binds to the looper of the thread running onCreate, so the
            // posted action runs on the UI thread.
            splashHandler = new Handler();
            // After splashDelay ms the delayed action releases the player and routes through
            // launchProvisioning.
            splashHandler.postDelayed(new DelayedAction(6, this), splashDelay);
        } else {

            // Audio splash is off: route immediately, no timed splash.
            launchProvisioning();
        }
    }


    @Override
    public final boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Other keys and key-up events fall through to the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN){
            if (keyCode == KeyEvent.KEYCODE_BACK){
                if (splashHandler != null) {
                    // Pending callbacks are removed before finish, so the posted splash action
                    // cannot route after the user has left.
                    splashHandler.removeCallbacksAndMessages(null);
                }
                if (player != null) {
                    // Releasing stops the splash audio, and setting the field to null makes later
                    // null checks skip it.
                    player.release();
                    player = null;
                }
                finish();
                // Returning true consumes the key, so the default Back handling does not also run.
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
