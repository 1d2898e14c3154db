/*
 * Runs up to four live streams side by side in one landscape screen, one player per slot, each
 * with its own view, loading bar, empty placeholder and volume icon. A stream id comes either from
 * the launching intent (player mode, slot 1 only) or from a filter screen whose result arrives in
 * onActivityResult under request codes 101 to 104. resolveStreamUrl turns that id into a URL,
 * createMediaSource picks a media source by content type, and a freshly built MediaPlayer plays
 * it. Every new player starts muted, and updateVolumeIcons unmutes one slot at a time. The
 * lifecycle callbacks pause, resume and release all four players together.
 */
package com.selrotra.br.activity;

import app.media.ApiClient;

import app.playback.DashDataSourceFactory;
import app.playback.CallbackDispatcher;

import collect.DefaultLoadControlProfile;

import builder.PlayerBuilder;

import base.BaseActivity;

import network.HttpDataSourceFactory;

import source.ComponentProvider;
import androidx.media3.exoplayer.source.MediaSource;
import source.MediaSourceFactoryImpl;
import source.TrackSelectorFactory;

import trackselection.TextTrackParameters;
import trackselection.TrackSelectionHelper;
import trackselection.TrackSelectionUpdate;

import upstream.DataSourceConfig;

import utils.AppUtils;

import selector.DefaultTrackSelector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.session.w_2;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.CaptioningManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.rtsp.RtspMediaSource;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;
import androidx.media3.ui.PlayerView;

import com.selrotra.br.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;

import media.ClippingConfigurationBuilder;
import media.ClippingProperties;
import media.DrmConfiguration;
import media.DrmConfigurationBuilder;
import media.LiveConfiguration;
import media.LiveConfigurationBuilder;
import media.LocalConfiguration;
import media.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.MediaItem.RequestMetadata;

import common.Checks;
import util.TimeUtils;

import http.HttpSourceConfig;

import player.DefaultComponentSupplier;
import app.playback2.MediaPlayer;
import engine.MediaPlayerBuilder;
import androidx.media3.exoplayer.RenderersFactory;

import drm.DrmSessionManager;
import retry.RetryPolicy;

import app.session2.ClickAction;

import app.handlers.MultiScreenLongClickListener;
import app.handlers.MultiScreenPlayerListener;
import handlers.SlotClickListener;

public class MultipleScreenActivity extends BaseActivity {

    /**
     * Loading bars for slots 1 to 4; the numeric suffix on each view field matches the slot number
     * used by updateVolumeIcons and by the screen1 to screen4 player views.
     */
    public ProgressBar loadingBar1;
    public ProgressBar loadingBar2;
    public ProgressBar loadingBar3;
    public ProgressBar loadingBar4;

    public ImageView volumeIcon1;
    public ImageView volumeIcon2;
    public ImageView volumeIcon3;
    public ImageView volumeIcon4;

    /**
     * One player per slot, null until a stream is chosen for that slot; before a slot gets a new
     * player the old one is stopped, released and set to null.
     */
    public MediaPlayer firstPlayer;
    public MediaPlayer secondPlayer;
    public MediaPlayer thirdPlayer;
    public MediaPlayer fourthPlayer;

    /**
     * Created once in onCreate and handed to every slot's MediaPlayerBuilder, so it must be set
     * before any player is built.
     */
    public RenderersFactory renderersFactory;

    public ImageView emptyIcon1;
    public ImageView emptyIcon2;
    public ImageView emptyIcon3;
    public ImageView emptyIcon4;

    /**
     * Supplies the login type, server URL, credentials and user agent; its preferences object is
     * cast to SharedPreferences to read is_xui, screen_data and is_screen.
     */
    public w_2 settings;

    /**
     * Static, so the value is shared by every instance and overwritten on each onCreate;
     * playStream and the slot branches pass its negation to setPlayOnPrepare.
     */
    public static boolean isTv = false;
    public static boolean active = false;

    /**
     * All three are assigned in onCreate; dataSourceFactory is one instance shared by every slot's
     * media source, and drmSessionManager must exist before it is built.
     */
    public DefaultTrackSelector trackSelector;
    public HttpDataSourceFactory dataSourceFactory;
    public DataSourceConfig drmSessionManager;
    /**
     * Replaced from the intent only in player mode; if that extra is missing it becomes null,
     * resolveStreamUrl returns an empty string and playStream does nothing.
     */
    public String streamId = "0";
    /**
     * Boxed, so every check uses Boolean.TRUE.equals to stay false when the value is null.
     */
    public Boolean isPlayerMode = false;

    /**
     * Hands the four-slot layout to the base class, which is expected to set it as the content
     * view before onCreate looks up views.
     */
    @Override
    public final int getLayoutResId() {
        return R.layout.activity_multiple_screen;
    }

    // ======================= DataSource Factory =======================

    public final HttpDataSourceFactory createDataSourceFactory(boolean withDrm) {
        // With withDrm false no config is attached, so both the transfer listener and the
        // factory's first argument are null.
        DataSourceConfig drmConfig = withDrm ? drmSessionManager : null;

        // User-Agent (settings store se ya fallback)
        String userAgent = settings.getUserAgent();
        // A missing or blank stored user agent falls back to a browser-style string carrying the
        // device's Android release.
        if (userAgent == null || userAgent.trim().isEmpty()) {
            userAgent = "Mozilla/5.0 (Linux; Android " + Build.VERSION.RELEASE +
                    ") AppleWebKit/537.36 (KHTML, like Gecko) Chrome/124.0.0.0 Mobile Safari/537.36 ExoPlayer";
        }

        // The same four request headers go on every HTTP request from the factory; Icy-Metadata 1
        // asks servers of ICY streams to interleave stream metadata.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("User-Agent", userAgent);
        headers.put("Accept", "*/*");
        headers.put("Connection", "Keep-Alive");
        headers.put("Icy-Metadata", "1");

        HttpSourceConfig httpConfig = new HttpSourceConfig();
        httpConfig.setDefaultRequestProperties(headers);
        // Connect and read both time out after 30 seconds, and redirects between http and https
        // are followed.
        httpConfig.connectTimeoutMs = 30_000;
        httpConfig.readTimeoutMs = 30_000;
        httpConfig.allowCrossProtocolRedirects = true;
        // The DRM config doubles as transfer listener, so it sees transfers only on factories
        // built with withDrm true.
        httpConfig.transferListener = drmConfig;

        return new HttpDataSourceFactory(this, drmConfig, httpConfig);
    }

    // ======================= Media Source Builder =======================


    public final MediaSource createMediaSource(Uri uri) {
        // The inferred content type selects the switch branch below; every branch returns, so each
        // call yields exactly one source.
        int type = TimeUtils.inferContentType(uri);
        ClippingConfigurationBuilder clippingBuilder = new ClippingConfigurationBuilder();
        DrmConfigurationBuilder drmBuilder = new DrmConfigurationBuilder();
        LiveConfigurationBuilder liveBuilder = new LiveConfigurationBuilder();
        // Fails fast if a license URI was set without a DRM scheme.
        Checks.checkState(drmBuilder.licenseUri == null || drmBuilder.scheme != null);
        // A single item with an empty id, default clipping and live settings, and empty metadata;
        // a DRM configuration is attached only when the builder has a scheme.
        MediaItem mediaItem = new MediaItem(
                "",
                new ClippingProperties(clippingBuilder),
                new LocalConfiguration(
                        uri,
                        null,
                        drmBuilder.scheme != null ? new DrmConfiguration(drmBuilder) : null,
                        null,
                        Collections.emptyList(),
                        null,
                        DefaultLoadControlProfile.EMPTY_LIST,
                        -9223372036854775807L
                ),
                new LiveConfiguration(liveBuilder),
                MediaMetadata.EMPTY,
                RequestMetadata.EMPTY
        );
        // Mapping: 0 DASH, 1 SmoothStreaming, 2 HLS, 3 RTSP, 4 progressive files, anything else
        // uses the generic factory with DRM taken from the item.
        switch (type) {

            // 🔥 MPD
            case 0 -> {
                // The manifest is fetched through the shared factory built with the DRM config,
                // while segments use a new factory built without it.
                DashDataSourceFactory manifestFactory = new DashDataSourceFactory(dataSourceFactory);
                HttpDataSourceFactory dataFactory = createDataSourceFactory(false);
                return new DashMediaSource.Factory(manifestFactory, dataFactory).createMediaSource(mediaItem.toMediaItem());
            }
            // 🔥 ISM
            case 1 -> {
                // Same split as DASH: the shared factory fetches the manifest and a DRM-free
                // factory fetches the fragments.
                ApiClient manifestFactory = new ApiClient(dataSourceFactory);
                HttpDataSourceFactory dataFactory = createDataSourceFactory(false);
                return new SsMediaSource.Factory(manifestFactory, dataFactory).createMediaSource(mediaItem.toMediaItem());
            }
            // 🔥 HLS
            case 2 -> {
                // HLS uses the shared factory for both playlists and segments.
                return new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem.toMediaItem());
            }
            // RTSP needs no HTTP data source factory; the stock factory opens its own connection.
            case 3 -> {
                return new RtspMediaSource.Factory().createMediaSource(mediaItem.toMediaItem());
            }
            // 🔥 OTHER (mp3, wav etc)
            case 4 -> {
                // Progressive media: the DRM session manager comes from a provider asked about
                // this item, and the shared factory loads the bytes.
                CallbackDispatcher handler = new CallbackDispatcher(24, new DefaultTrackSelector());
                HttpDataSourceFactory drmProvider = new HttpDataSourceFactory(27);
                RetryPolicy retryPolicy = new RetryPolicy(13);
                DrmSessionManager drmManager = drmProvider.createDrmSessionManager(mediaItem);
                return new MediaSourceFactoryImpl(
                    mediaItem,
                    dataSourceFactory,
                    handler,
                    drmManager,
                    retryPolicy,
                    1048576
                );
            }
            // Any other type: DRM session manager taken from the item's DRM configuration
            default -> {
                // The lock is a fresh local object, so no other thread can contend for it.
                CallbackDispatcher handler = new CallbackDispatcher(24, new DefaultTrackSelector());
                Object lock = new Object();
                RetryPolicy retryPolicy = new RetryPolicy(13);
                // Without a DRM configuration on the item the source gets the unsupported manager,
                // so protected content is not decrypted.
                DrmConfiguration drmConfiguration = mediaItem.localConfiguration.drmConfiguration;
                DrmSessionManager drmManager;
                if (drmConfiguration == null) {
                    drmManager = DrmSessionManager.DRM_UNSUPPORTED;
                } else {
                    synchronized (lock) {
                        if (!drmConfiguration.equals(null)) {
                            drmManager = HttpDataSourceFactory.buildDrmSessionManager(drmConfiguration);
                        } else {
                            drmManager = null;
                        }
                    }
                }
                // Built with the same arguments as the progressive branch, differing only in how
                // drmManager was obtained.
                return new MediaSourceFactoryImpl(
                    mediaItem,
                    dataSourceFactory,
                    handler,
                    drmManager,
                    retryPolicy,
                    1048576
                );
            }
        }
    }

    /**
     * Empty or null ids give an empty string, which every caller treats as no stream.
     */
    public final String resolveStreamUrl(String streamId) {
        if (streamId == null || streamId.isEmpty()) return "";
        // Playlist logins use the id as the URL itself. Otherwise, for server URL S, user u,
        // password p and id 42, is_xui true (also the default) gives S + u/p/42.m3u8, and is_xui
        // false gives S + live/u/p/42.m3u8.
        return settings.getLoginType().equals("playlist") ? streamId : settings.getServerUrl()
                + (Boolean.TRUE.equals(((SharedPreferences) settings.preferences).getBoolean("is_xui", true)) ? "" : "live/")
                + settings.getUsername() + "/"
                + settings.getPassword()
                + "/" + streamId
                + ".m3u8";
    }

    /**
     * requestCode comes back unchanged in onActivityResult, where 101 to 104 pick slot 1 to 4;
     * playlist logins open FilterPlaylistActivity instead of FilterActivity.
     */
    public final void startFilterActivity(int requestCode) {
        Intent i = settings.getLoginType().equals("playlist") ? new Intent(this, FilterPlaylistActivity.class) :
                new Intent(this, FilterActivity.class);
        startActivityForResult(i, requestCode);
    }

    /**
     * Clears one slot: the caller passes the slot's player, views and view ids, so the same method
     * serves all four slots.
     */
    public final void removePlayer(MediaPlayer player, ProgressBar progressBar, ImageView emptyIcon, int exoPlayerId, int progressBarId, ImageView volumeIcon) {
        // Exceptions from stopping or releasing are printed and swallowed, so the slot's views are
        // still reset below.
        try {
            if(player!=null) {
                player.setPlayWhenReady(false);
                player.stop();
                player.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Hides the player view and loader, shows the empty placeholder again and hides the volume
        // icon, so the slot looks unused.
        progressBar.setVisibility(View.GONE);
        emptyIcon.setVisibility(View.VISIBLE);
        findViewById(exoPlayerId).setVisibility(View.INVISIBLE);
        findViewById(progressBarId).setVisibility(View.GONE);
        volumeIcon.setVisibility(View.GONE);
        Toast.makeText(this, "Removed", Toast.LENGTH_LONG).show();
    }

    /**
     * Loads a URL into slot 1; null or empty URLs leave the slot untouched.
     */
    public final void playStream(String url) {
        if (url != null && !url.isEmpty()) {
            emptyIcon1.setVisibility(View.GONE);
            // The previous slot-1 player is released first so two players never hold the same view
            // or decoder at once.
            if (firstPlayer != null) {
                firstPlayer.setPlayWhenReady(false);
                firstPlayer.stop();
                firstPlayer.release();
                firstPlayer = null;
            }
            // A fresh helper per player carries caption preferences into the builder's text track
            // provider.
            TrackSelectionHelper trackSelectionHelper = new TrackSelectionHelper(this);
            CaptioningManager captioningManager = (CaptioningManager) getSystemService(Context.CAPTIONING_SERVICE);
            // With system captions off, mode is set to 1; with a caption locale set, its
            // three-letter ISO code becomes the preferred text language. Both updates can apply.
            if (!captioningManager.isEnabled()) {
                TextTrackParameters parameters = trackSelectionHelper.newBuilder();
                parameters.mode = 1;
                trackSelectionHelper.apply(new TrackSelectionUpdate(parameters));
            }
            Locale preferredLocale = captioningManager.getLocale();
            if (preferredLocale != null) {
                TextTrackParameters parameters = trackSelectionHelper.newBuilder();
                parameters.setLanguage(preferredLocale.getISO3Language());
                trackSelectionHelper.apply(new TrackSelectionUpdate(parameters));
            }
            // The builder gets the shared renderers factory and a default component supplier; the
            // text track and track selector providers are filled in next.
            MediaPlayerBuilder playerBuilder = new MediaPlayerBuilder(this,
                    new ComponentProvider(3, renderersFactory),
                    new DefaultComponentSupplier(this, 0));
            // Each setter step first asserts the builder has not been consumed; buildCalled is
            // then set true so this builder cannot be reused for a second player.
            Checks.checkState(!playerBuilder.buildCalled);
            playerBuilder.textTrackProvider = new ComponentProvider(1, trackSelectionHelper);
            TrackSelectorFactory trackSelectorFactory = new TrackSelectorFactory(this, trackSelector);
            Checks.checkState(!playerBuilder.buildCalled);
            playerBuilder.trackSelectorProvider = new ComponentProvider(2, trackSelectorFactory);
            Checks.checkState(!playerBuilder.buildCalled);
            // On TV devices play-on-prepare is off; on other devices it is on.
            playerBuilder.buildCalled = true;
            (firstPlayer = new MediaPlayer(playerBuilder)).setPlayOnPrepare(!isTv);
            // The view is bound and focused before initialize; resize mode 0 is passed through as
            // given.
            PlayerView playerView = findViewById(R.id.screen1);
            playerView.setPlayer(firstPlayer);
            playerView.setUseController(true);
            playerView.requestFocus();
            playerView.setResizeMode(0);
            // Initialization and the listener come before the source is set, so the listener,
            // tagged with slot index 0, sees the loading that follows.
            firstPlayer.initialize();

            firstPlayer.addListener(new MultiScreenPlayerListener(this, 0));
            // createMediaSource picks DASH, SmoothStreaming, HLS, RTSP or a generic source from
            // the URL.
            MediaSource mediaSource = createMediaSource(Uri.parse(url));
            firstPlayer.setMediaSource(mediaSource);
            firstPlayer.prepare();
            firstPlayer.setPlayWhenReady(true);
            // Every new player starts muted, so several slots can play without overlapping sound.
            firstPlayer.setVolume(0f);

            // In player mode slot 1 is the only stream, so it is unmuted right away and its icon
            // updated.
            if (Boolean.TRUE.equals(isPlayerMode)) updateVolumeIcons(1);
        }
    }

    /**
     * screenData picks how many slots are visible: 1 shows only the top row, 2 hides part3 and
     * part4, 3 hides part3, 4 hides part4.
     */
    public final void applyScreenLayout(int screenData) {
        if (screenData == 1) {
            findViewById(R.id.topRow).setVisibility(View.VISIBLE);
            findViewById(R.id.bottomRow).setVisibility(View.GONE);
        } else if (screenData == 2) {
            findViewById(R.id.topRow).setVisibility(View.VISIBLE);
            findViewById(R.id.bottomRow).setVisibility(View.VISIBLE);
            findViewById(R.id.part3).setVisibility(View.GONE);
            findViewById(R.id.part4).setVisibility(View.GONE);
        } else if (screenData == 3) {
            findViewById(R.id.topRow).setVisibility(View.VISIBLE);
            findViewById(R.id.bottomRow).setVisibility(View.VISIBLE);
            findViewById(R.id.part3).setVisibility(View.GONE);
            findViewById(R.id.part4).setVisibility(View.VISIBLE);
        } else if (screenData == 4) {
            findViewById(R.id.topRow).setVisibility(View.VISIBLE);
            findViewById(R.id.bottomRow).setVisibility(View.VISIBLE);
            findViewById(R.id.part3).setVisibility(View.VISIBLE);
            findViewById(R.id.part4).setVisibility(View.GONE);
        } else {
            // Any other value, including the default 5 read from preferences, shows all four
            // slots.
            findViewById(R.id.topRow).setVisibility(View.VISIBLE);
            findViewById(R.id.bottomRow).setVisibility(View.VISIBLE);
            findViewById(R.id.part3).setVisibility(View.VISIBLE);
            findViewById(R.id.part4).setVisibility(View.VISIBLE);
        }
        // On TV devices focus is moved to the first slot so a remote can navigate from it.
        if(AppUtils.isTvDevice(this)) findViewById(R.id.screen_one).requestFocus();
    }

    /**
     * Only the slot whose number equals selectedIndex (1 to 4) gets full volume; all others are
     * muted, so selectedIndex 0 or 5 mutes every slot.
     */
    public final void updateVolumeIcons(int selectedIndex) {
        if (firstPlayer != null) firstPlayer.setVolume(selectedIndex == 1 ? 1f : 0f);
        if (secondPlayer != null) secondPlayer.setVolume(selectedIndex == 2 ? 1f : 0f);
        if (thirdPlayer != null) thirdPlayer.setVolume( selectedIndex == 3 ? 1f : 0f);
        if (fourthPlayer != null) fourthPlayer.setVolume(selectedIndex == 4 ? 1f : 0f);

        // Icons are read back from the players: an empty slot always shows the muted icon.
        // Example: updateVolumeIcons(3) with players in slots 1 and 3 sets volumes 0 and 1, so
        // only icon 3 shows volume up.
        volumeIcon1.setImageResource((firstPlayer!=null && firstPlayer.getVolume() == 1f) ? R.drawable.ic_volume_up : R.drawable.ic_volume_off);
        volumeIcon2.setImageResource((secondPlayer!=null && secondPlayer.getVolume() == 1f) ? R.drawable.ic_volume_up : R.drawable.ic_volume_off);
        volumeIcon3.setImageResource((thirdPlayer!=null && thirdPlayer.getVolume() == 1f) ? R.drawable.ic_volume_up : R.drawable.ic_volume_off);
        volumeIcon4.setImageResource((fourthPlayer!=null && fourthPlayer.getVolume() == 1f) ? R.drawable.ic_volume_up : R.drawable.ic_volume_off);
    }

    /**
     * Each result from startFilterActivity fills one slot; a cancelled result or missing data
     * leaves every slot unchanged.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Slot 1 goes through playStream; slots 2 to 4 repeat the same build steps inline against
        // their own fields and views.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK && data != null) {
            String streamId = data.getStringExtra("stream_id");
            if (streamId != null && !streamId.isEmpty()) {
                playStream(resolveStreamUrl(streamId));
            }
        }

        // ================= PLAYER 2 =================
        else if (requestCode == 102 && resultCode == Activity.RESULT_OK && data != null) {
            // Returns early when no id was picked or no URL can be formed, before the placeholder
            // is hidden or the old player touched.
            String streamId = data.getStringExtra("stream_id");
            if (streamId == null || streamId.isEmpty()) return;

            String url = resolveStreamUrl(streamId);
            if (url == null || url.isEmpty()) return;

            emptyIcon2.setVisibility(View.GONE);

            // Releases slot 2's previous player before building its replacement.
            if (secondPlayer != null) {
                secondPlayer.setPlayWhenReady(false);
                secondPlayer.stop();
                secondPlayer.release();
                secondPlayer = null;
            }

            TrackSelectionHelper trackSelectionHelper = new TrackSelectionHelper(this);

            CaptioningManager captioningManager =
                    (CaptioningManager) getSystemService(Context.CAPTIONING_SERVICE);

            if (!captioningManager.isEnabled()) {
                TextTrackParameters parameters = trackSelectionHelper.newBuilder();
                parameters.mode = 1;
                trackSelectionHelper.apply(new TrackSelectionUpdate(parameters));
            }

            Locale preferredLocale = captioningManager.getLocale();

            if (preferredLocale != null) {
                TextTrackParameters parameters = trackSelectionHelper.newBuilder();
                parameters.setLanguage(preferredLocale.getISO3Language());
                trackSelectionHelper.apply(new TrackSelectionUpdate(parameters));
            }

            MediaPlayerBuilder playerBuilder = new MediaPlayerBuilder(this,
                    new ComponentProvider(3, renderersFactory),
                    new DefaultComponentSupplier(this, 0));
            Checks.checkState(!playerBuilder.buildCalled);
            playerBuilder.textTrackProvider = new ComponentProvider(1, trackSelectionHelper);

            TrackSelectorFactory trackSelectorFactory =
                    new TrackSelectorFactory(this, trackSelector);

            Checks.checkState(!playerBuilder.buildCalled);
            playerBuilder.trackSelectorProvider = new ComponentProvider(2, trackSelectorFactory);
            Checks.checkState(!playerBuilder.buildCalled);
            // Marks the builder consumed, then builds slot 2's player; play-on-prepare is off on
            // TV devices.
            playerBuilder.buildCalled = true;
            (secondPlayer = new MediaPlayer(playerBuilder)).setPlayOnPrepare(!isTv);

            PlayerView playerView = findViewById(R.id.screen2);
            playerView.setPlayer(secondPlayer);
            playerView.setUseController(true);
            playerView.requestFocus();
            playerView.setResizeMode(0);

            secondPlayer.initialize();

            // Listener index 1 identifies slot 2; slots 3 and 4 use 2 and 3.
            secondPlayer.addListener(new MultiScreenPlayerListener(this, 1));

            MediaSource mediaSource = createMediaSource(Uri.parse(url));
            secondPlayer.setMediaSource(mediaSource);
            secondPlayer.prepare();
            secondPlayer.setPlayWhenReady(true);
            // Starts muted; unlike slot 1 in player mode, no slot is unmuted here.
            secondPlayer.setVolume(0f);
        }

        // ================= PLAYER 3 =================
        else if (requestCode == 103 && resultCode == Activity.RESULT_OK && data != null) {
            // Slot 3: same sequence as slot 2, against thirdPlayer, screen3 and emptyIcon3.
            String streamId = data.getStringExtra("stream_id");
            if (streamId == null || streamId.isEmpty()) return;

            String url = resolveStreamUrl(streamId);
            if (url == null || url.isEmpty()) return;

            emptyIcon3.setVisibility(View.GONE);

            if (thirdPlayer != null) {
                thirdPlayer.setPlayWhenReady(false);
                thirdPlayer.stop();
                thirdPlayer.release();
                thirdPlayer = null;
            }

            TrackSelectionHelper trackSelectionHelper = new TrackSelectionHelper(this);

            CaptioningManager captioningManager =
                    (CaptioningManager) getSystemService(Context.CAPTIONING_SERVICE);

            if (!captioningManager.isEnabled()) {
                TextTrackParameters parameters = trackSelectionHelper.newBuilder();
                parameters.mode = 1;
                trackSelectionHelper.apply(new TrackSelectionUpdate(parameters));
            }

            Locale preferredLocale = captioningManager.getLocale();

            if (preferredLocale != null) {
                TextTrackParameters parameters = trackSelectionHelper.newBuilder();
                parameters.setLanguage(preferredLocale.getISO3Language());
                trackSelectionHelper.apply(new TrackSelectionUpdate(parameters));
            }

            MediaPlayerBuilder playerBuilder = new MediaPlayerBuilder(this,
                    new ComponentProvider(3, renderersFactory),
                    new DefaultComponentSupplier(this, 0));
            Checks.checkState(!playerBuilder.buildCalled);
            playerBuilder.textTrackProvider = new ComponentProvider(1, trackSelectionHelper);

            TrackSelectorFactory trackSelectorFactory =
                    new TrackSelectorFactory(this, trackSelector);

            Checks.checkState(!playerBuilder.buildCalled);
            playerBuilder.trackSelectorProvider = new ComponentProvider(2, trackSelectorFactory);
            Checks.checkState(!playerBuilder.buildCalled);
            playerBuilder.buildCalled = true;
            (thirdPlayer = new MediaPlayer(playerBuilder)).setPlayOnPrepare(!isTv);

            PlayerView playerView = findViewById(R.id.screen3);
            playerView.setPlayer(thirdPlayer);
            playerView.setUseController(true);
            playerView.requestFocus();
            playerView.setResizeMode(0);

            thirdPlayer.initialize();

            // Index 2 marks slot 3 for the shared listener class.
            thirdPlayer.addListener(new MultiScreenPlayerListener(this, 2));

            MediaSource mediaSource = createMediaSource(Uri.parse(url));
            thirdPlayer.setMediaSource(mediaSource);
            thirdPlayer.prepare();
            thirdPlayer.setPlayWhenReady(true);
            thirdPlayer.setVolume(0f);
        }

        // ================= PLAYER 4 =================
        else if (requestCode == 104 && resultCode == Activity.RESULT_OK && data != null) {
            // Slot 4: same sequence as slot 2, against fourthPlayer, screen4 and emptyIcon4.
            String streamId = data.getStringExtra("stream_id");
            if (streamId == null || streamId.isEmpty()) return;

            String url = resolveStreamUrl(streamId);
            if (url == null || url.isEmpty()) return;

            emptyIcon4.setVisibility(View.GONE);

            if (fourthPlayer != null) {
                fourthPlayer.setPlayWhenReady(false);
                fourthPlayer.stop();
                fourthPlayer.release();
                fourthPlayer = null;
            }

            TrackSelectionHelper trackSelectionHelper = new TrackSelectionHelper(this);

            CaptioningManager captioningManager =
                    (CaptioningManager) getSystemService(Context.CAPTIONING_SERVICE);

            if (!captioningManager.isEnabled()) {
                TextTrackParameters parameters = trackSelectionHelper.newBuilder();
                parameters.mode = 1;
                trackSelectionHelper.apply(new TrackSelectionUpdate(parameters));
            }

            Locale preferredLocale = captioningManager.getLocale();

            if (preferredLocale != null) {
                TextTrackParameters parameters = trackSelectionHelper.newBuilder();
                parameters.setLanguage(preferredLocale.getISO3Language());
                trackSelectionHelper.apply(new TrackSelectionUpdate(parameters));
            }

            MediaPlayerBuilder playerBuilder = new MediaPlayerBuilder(this,
                    new ComponentProvider(3, renderersFactory),
                    new DefaultComponentSupplier(this, 0));
            Checks.checkState(!playerBuilder.buildCalled);
            playerBuilder.textTrackProvider = new ComponentProvider(1, trackSelectionHelper);

            TrackSelectorFactory trackSelectorFactory =
                    new TrackSelectorFactory(this, trackSelector);

            Checks.checkState(!playerBuilder.buildCalled);
            playerBuilder.trackSelectorProvider = new ComponentProvider(2, trackSelectorFactory);
            Checks.checkState(!playerBuilder.buildCalled);
            playerBuilder.buildCalled = true;
            (fourthPlayer = new MediaPlayer(playerBuilder)).setPlayOnPrepare(!isTv);

            PlayerView playerView = findViewById(R.id.screen4);
            playerView.setPlayer(fourthPlayer);
            playerView.setUseController(true);
            playerView.requestFocus();
            playerView.setResizeMode(0);

            fourthPlayer.initialize();

            // Index 3 marks slot 4 for the shared listener class.
            fourthPlayer.addListener(new MultiScreenPlayerListener(this, 3));

            MediaSource mediaSource = createMediaSource(Uri.parse(url));
            fourthPlayer.setMediaSource(mediaSource);
            fourthPlayer.prepare();
            fourthPlayer.setPlayWhenReady(true);
            fourthPlayer.setVolume(0f);
        }
    }

    /**
     * Order matters: settings must exist before the data source factory reads the user agent, and
     * the DRM config, track selector, renderers factory and views must be ready before player mode
     * calls playStream.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Keeps the display on while streams play; set before the base class builds the window
        // content.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // Setup window and fullscreen
        AppUtils.setupWindow(this);
        AppUtils.setupFullscreen(this);
        AppUtils.setupImmersive(this);
        // Cached in the static field and read when each player is built.
        isTv = AppUtils.isTvDevice(this);
        findViewById(R.id.adPopup).setBackgroundResource(AppUtils.getBackgroundResource(this));
        // Created here, so nothing above may read settings.
        settings = new w_2(this);
        Intent intent = getIntent();
        // In player mode the stream id is taken from the intent; otherwise streamId keeps its
        // default.
        isPlayerMode = intent.getBooleanExtra("is_player", false);
        if(Boolean.TRUE.equals(isPlayerMode)) streamId = intent.getStringExtra("stream_id");

        // Built before the shared data source factory, because createDataSourceFactory(true) reads
        // drmSessionManager.
        drmSessionManager = new PlayerBuilder(this).build();
        dataSourceFactory = createDataSourceFactory(true);
        // Track selector and renderers factory are shared by every player built later.
        trackSelector = AppUtils.createTrackSelector();
        renderersFactory = AppUtils.createRenderersFactory(this);
        // View lookups must follow the base onCreate, which supplies the layout from
        // getLayoutResId.
        emptyIcon1 = findViewById(R.id.empty_1);
        emptyIcon2 = findViewById(R.id.empty_2);
        emptyIcon3 = findViewById(R.id.empty_3);
        emptyIcon4 = findViewById(R.id.empty_4);

        volumeIcon1 = findViewById(R.id.volume_1);
        volumeIcon2 = findViewById(R.id.volume_2);
        volumeIcon3 = findViewById(R.id.volume_3);
        volumeIcon4 = findViewById(R.id.volume_4);

        loadingBar1 = findViewById(R.id.progresbar_1);
        loadingBar2 = findViewById(R.id.progresbar_2);
        loadingBar3 = findViewById(R.id.progresbar_3);
        loadingBar4 = findViewById(R.id.progresbar_4);
        // Player mode applies the saved layout and plays the intent stream in slot 1 without
        // wiring the slot listeners.
        if(Boolean.TRUE.equals(isPlayerMode)) {
            applyScreenLayout(((SharedPreferences) settings.preferences).getInt("screen_data", 5));
            playStream(resolveStreamUrl(streamId));
        } else {
            // When is_screen is true (the default) a dialog is shown instead of applying the saved
            // layout straight away.
            if(Boolean.TRUE.equals(((SharedPreferences) settings.preferences).getBoolean("is_screen", true))){
                app.common.AppUtils.showRemoteKeyDialog(this, new ClickAction(20, this));
            } else applyScreenLayout(((SharedPreferences) settings.preferences).getInt("screen_data", 5));
            // Placeholder clicks use indices 0 to 3 and clicks on the slot containers use 4 to 7,
            // so one listener class tells every target apart.
            emptyIcon1.setOnClickListener(new SlotClickListener(this, 0));
            emptyIcon2.setOnClickListener(new SlotClickListener(this, 1));
            emptyIcon3.setOnClickListener(new SlotClickListener(this, 2));
            emptyIcon4.setOnClickListener(new SlotClickListener(this, 3));

            findViewById(R.id.screen_one).setOnClickListener(new SlotClickListener(this, 4));
            findViewById(R.id.screen_two).setOnClickListener(new SlotClickListener(this, 5));
            findViewById(R.id.screen_three).setOnClickListener(new SlotClickListener(this, 6));
            findViewById(R.id.screen_four).setOnClickListener(new SlotClickListener(this, 7));

            // Long clicks on slots 1 to 4 pass indices 0 to 3.
            findViewById(R.id.screen_one).setOnLongClickListener(new MultiScreenLongClickListener(this, 0));

            findViewById(R.id.screen_two).setOnLongClickListener(new MultiScreenLongClickListener(this, 1));

            findViewById(R.id.screen_three).setOnLongClickListener(new MultiScreenLongClickListener(this, 2));

            findViewById(R.id.screen_four).setOnLongClickListener(new MultiScreenLongClickListener(this, 3));
        }
    }

    /**
     * Releases every live player; fields are left as they are because the activity is being torn
     * down.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Play is halted before stop and release, the same order used whenever a slot is cleared.
        if (firstPlayer != null) {
            firstPlayer.setPlayWhenReady(false);
            firstPlayer.stop();
            firstPlayer.release();
        }

        if(secondPlayer != null) {
            secondPlayer.setPlayWhenReady(false);
            secondPlayer.stop();
            secondPlayer.release();
        }

        if(thirdPlayer != null) {
            thirdPlayer.setPlayWhenReady(false);
            thirdPlayer.stop();
            thirdPlayer.release();
        }

        if(fourthPlayer != null) {
            fourthPlayer.setPlayWhenReady(false);
            fourthPlayer.stop();
            fourthPlayer.release();
        }
    }

    /**
     * Only key-down events are handled here; everything else goes to the base class.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {

        if (event.getAction() == KeyEvent.ACTION_DOWN) {

            // Back finishes the activity, which in turn releases all players in onDestroy.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }

            // Home is passed to AppUtils and consumed so the base class does not also act on it.
            if (keyCode == KeyEvent.KEYCODE_HOME) {
                AppUtils.handleHomeKey(this);
                return true;
            }
        }

        // Unhandled keys keep the default behaviour, including player view navigation.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Pauses only players that are playing; idle or buffering players keep their state.
     */
    @Override
    public final void onPause() {
        super.onPause();

        // Pause players when the app goes to the background
        if (firstPlayer != null && firstPlayer.isPlaying()){
            // setPlayWhenReady changes the flag and applyPlayState is called straight after on the
            // same player; every lifecycle callback keeps that pairing.
            firstPlayer.setPlayWhenReady(false);
            firstPlayer.applyPlayState();
        }
        if (secondPlayer != null && secondPlayer.isPlaying()) {
            secondPlayer.setPlayWhenReady(false);
            secondPlayer.applyPlayState();
        }
        if (thirdPlayer != null && thirdPlayer.isPlaying()) {
            thirdPlayer.setPlayWhenReady(false);
            thirdPlayer.applyPlayState();
        }
        if (fourthPlayer != null && fourthPlayer.isPlaying()) {
            fourthPlayer.setPlayWhenReady(false);
            fourthPlayer.applyPlayState();
        }
    }

    /**
     * Resumes every existing player, including ones that were not playing when paused.
     */
    @Override
    public final void onResume() {
        super.onResume();

        // Resume players if they were initialized
        if (firstPlayer != null ){
            // Resuming does not touch volume, so whichever slot was unmuted stays unmuted.
            firstPlayer.setPlayWhenReady(true);
            firstPlayer.applyPlayState();
        }
        if (secondPlayer != null) {
            secondPlayer.setPlayWhenReady(true);
            secondPlayer.applyPlayState();
        }
        if (thirdPlayer != null) {
            thirdPlayer.setPlayWhenReady(true);
            thirdPlayer.applyPlayState();
        }
        if (fourthPlayer != null) {
            fourthPlayer.setPlayWhenReady(true);
            fourthPlayer.applyPlayState();
        }
    }

    /**
     * Repeats the onPause check, so a player that started again between pause and stop is halted
     * too.
     */
    @Override
    public final void onStop() {
        super.onStop();

        // Pause players when the app is fully in the background
        if (firstPlayer != null && firstPlayer.isPlaying()) {
            // Already-paused players fail the isPlaying check and are skipped.
            firstPlayer.setPlayWhenReady(false);
            firstPlayer.applyPlayState();
        }
        if (secondPlayer != null && secondPlayer.isPlaying()) {
            secondPlayer.setPlayWhenReady(false);
            secondPlayer.applyPlayState();
        }
        if (thirdPlayer != null && thirdPlayer.isPlaying()) {
            thirdPlayer.setPlayWhenReady(false);
            thirdPlayer.applyPlayState();
        }
        if (fourthPlayer != null && fourthPlayer.isPlaying()) {
            fourthPlayer.setPlayWhenReady(false);
            fourthPlayer.applyPlayState();
        }
    }
}
