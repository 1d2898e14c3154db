/*
 * Plays a live channel list full screen in landscape, using the channel list and selected index
 * held in AppConfig. onCreate builds a MediaPlayer through MediaPlayerBuilder, styles subtitles
 * from the system captioning settings, wires the on-screen buttons and then starts the current
 * channel. playCurrentChannel builds a stream URL and picks a DASH, SmoothStreaming, HLS, RTSP or
 * progressive source from the URL's inferred content type before preparing the player. The
 * channel-change methods move the shared index with wrap-around, and onKeyDown maps remote and
 * media keys to play/pause, channel changes, control toggling and a volume boost above maximum
 * system volume. The static player field is shared with static helpers and lifecycle callbacks,
 * and onDestroy clears it only if it still holds this screen's own player.
 */
package com.selrotra.br.activity.player;

import app.media.ApiClient;

import app.playback.CallbackDispatcher;
import app.playback.DashDataSourceFactory;
import app.playback.PlaybackStateReporter;

import collect.DefaultLoadControlProfile;
import collect.PlayerDefaults;

import app.iptv.DataSyncTask;

import listeners.BatteryReceiver;
import app.player.listeners.LivePlayerClickListener;
import app.player.listeners.LivePlayerFullscreenListener;
import app.player.listeners.PlayerEventHandler;

import base.BaseActivity;

import androidx.media3.exoplayer.source.MediaSource;
import source.MediaSourceFactoryImpl;
import sources.ProviderSupplier;
import source.TrackSelectorFactory;

import trackselection.TextTrackParameters;
import trackselection.TextTrackUpdate;
import trackselection.TrackSelectionHelper;

import database.AccountDatabase;

import params.TrackSelectionParams;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.LoudnessEnhancer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.media.session.w_2;
import android.view.KeyEvent;
import android.view.View;
import android.view.accessibility.CaptioningManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.rtsp.RtspMediaSource;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;
import androidx.media3.ui.SubtitleView;

import com.selrotra.br.R;
import com.selrotra.br.util.player.CustomPlayerView;
import com.google.protobuf.X_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import catchup.CatchUpHolder;

import remote.ExoPlayerWrapper;

import media.AudioAttributesConfig;
import media.ContainerSupport;
import media.DrmConfigBuilder;
import media.DrmLicenseConfig;
import media.ExtractorWrapper;
import media.MediaFlags;
import media.MediaRequest;
import media.MediaStreamSpec;
import media.ProfileConfig;
import media.TimingConfig;
import media.TimingWrapper;

import common.Assertions;
import util.TimeUtils;

import http.ActivityCallback;
import http.HttpConfig;

import app.playback2.MediaPlayer;
import engine.MediaPlayerBuilder;
import engine.PlaybackInfo;
import engine.PlayerCallback;

import app.versioning.MultiTypeHolder;

import session.SessionManager;
import cast.CastSession;

import upstream.DataSourceConfig;

import network.HttpDataSourceFactory;

import app.dialogs.QualityDialogHelper;

import text.StringHelper;

import config.AppConfig;

import utils.AppUtils;

import toasts.ToastUtils;

import models.StreamItem;

import pool.PoolHolder;

import drm.DrmSessionManager;

import state.StateListener;

import adapters.AdapterHelper;

import builder.PlayerBuilder;

import androidx.media3.ui.CaptionStyleCompat;

import controls.BrightnessControl;

/**
 * State is split between static fields, which other code and static helpers can reach, and
 * per-instance views and helpers that onCreate fills in.
 */
public class PlayerLiveActivity extends BaseActivity {

    /**
     * Current player, assigned in onCreate and read by the static setPlayWhenReady and the key
     * handlers; onDestroy sets it to null only while it still equals ownPlayer.
     */
    public static MediaPlayer player;
    /**
     * Bound to the player's audio session and recreated on every channel start; onKeyDown steps
     * its gain when the system volume is already at maximum.
     */
    public static LoudnessEnhancer loudnessEnhancer;
    /**
     * Set in onCreate from AppUtils.isTvDevice; it turns off noisy-audio handling, hides the
     * battery and info icons and moves initial focus to the play indicator.
     */
    public static boolean isTv;
    /**
     * The player this instance built, kept apart from the static field so onDestroy releases its
     * own player even if the static field now points at another one.
     */
    private MediaPlayer ownPlayer;
    /**
     * On a TV device, when true and the player is set to play, Back hides the controls instead of
     * closing the screen.
     */
    public static boolean pauseOnBack;
    /**
     * When true, the confirm/Enter family of keys no longer toggles playback and unhandled keys no
     * longer toggle the controls.
     */
    public static boolean controlsDisabled;
    /**
     * Boost level above maximum system volume, kept between 0 and 10 by onKeyDown and reset to 0
     * whenever the system volume is below its maximum.
     */
    public static int volumeStep;

    public w_2 settings;
    public AccountDatabase preferenceStore;
    public PlayerEventHandler playerListener;
    public PlaybackStateReporter playerBinding;
    public BatteryReceiver batteryReceiver;
    public ApiClient apiClient;
    /**
     * Last URL built by playCurrentChannel; prepareStream sends the same URL to the cast player.
     */
    public String currentUrl = null;

    public CustomPlayerView playerView;
    public DataSourceConfig trackSelector;
    public HttpDataSourceFactory dataSourceFactory;
    public ProgressBar loadingBar;
    public ImageView logoView, playIndicator, favoriteIcon, prevButton, nextButton;
    public RelativeLayout playlistLayout;
    public TextView channelNameView, clockView, epgView;
    public AudioManager audioManager;
    public ExoPlayerWrapper exoPlayer;
    public SessionManager appContainer;
    /**
     * Added to the session of appContainer in onStart and removed in onStop, so it is registered
     * only while the screen is started.
     */
    public final CatchUpHolder sessionListener = new CatchUpHolder(7, this);
    public QualityDialogHelper dialogHolder;
    /**
     * The short EPG request in playCurrentChannel is sent only when this is 0 or 1.
     */
    public int epgMode = 0;
    /**
     * Cancelled in onDestroy when it has been set.
     */
    public CountDownTimer sleepTimer;
    /**
     * Timeout from AppConfig in minutes converted to milliseconds; for example 90 minutes gives
     * 5,400,000.
     */
    public long timeoutMillis;
    public int retryCount = 0;
    public int resizeMode = 0;

    /**
     * Held in a field rather than created inline; it is attached to the channel layout in
     * onCreate.
     */
    public final LivePlayerClickListener layoutClickListener = new LivePlayerClickListener(this, 0);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The window, player, audio and input setup below runs after the base activity has created
        // the screen, since the views looked up next must already exist.
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.setupWindow(this);
        AppUtils.setupPlayer(this);
        AppUtils.setupAudio(this);
        AppUtils.setupInput(this);
        isTv = AppUtils.isTvDevice(this);
        // If SessionManager cannot be obtained, the error is swallowed and appContainer stays
        // null; onStart and onStop then skip the session listener.
        try {
            appContainer = SessionManager.getInstance(getApplicationContext());
        } catch (Throwable t) {
            appContainer = null;
        }
        timeoutMillis = AppConfig.timeoutMinutes * 60_000L;
        apiClient = new ApiClient(this, 7);
        // settings must exist before buildHttpDataSourceFactory runs below, because that method
        // reads the user agent from it.
        settings = new w_2(this);
        preferenceStore = new AccountDatabase(this);

        dialogHolder = new QualityDialogHelper(this, new LivePlayerFullscreenListener(this));
        channelNameView = findViewById(R.id.channel_name_tv);
        loadingBar = findViewById(R.id.progress_bar);
        logoView = findViewById(R.id.img_logo);
        playIndicator = findViewById(R.id.overlay_play_indicator_iv);
        favoriteIcon = findViewById(R.id.favorite_iv);
        playlistLayout = findViewById(R.id.playlist_layout);
        clockView = findViewById(R.id.clock_tv);
        epgView = findViewById(R.id.epg_tv);
        prevButton = findViewById(R.id.playlist_prev_iv);
        nextButton = findViewById(R.id.playlist_next_iv);

        // Built before the data source factory on the next line, since
        // buildHttpDataSourceFactory(true) passes trackSelector as the transfer listener; in the
        // reverse order that listener would be null.
        trackSelector = new PlayerBuilder(this).build();
        dataSourceFactory = buildHttpDataSourceFactory(true);
        TrackSelectionParams controllerParams = AppUtils.createTrackSelectionParams();
        PlaybackInfo speedProvider = AppUtils.createPlaybackInfo(this);
        TrackSelectionHelper qualityHelper = new TrackSelectionHelper(this);
        CaptioningManager captionManager = (CaptioningManager) getSystemService(Context.CAPTIONING_SERVICE);
        // When system captions are turned off, captionMode is set to 1 on the track selection
        // helper through a begin/commit edit.
        if (!captionManager.isEnabled()) {
            TextTrackParameters trackParams = qualityHelper.beginEdit();
            trackParams.captionMode = 1;
            qualityHelper.commit(new TextTrackUpdate(trackParams));
        }
        // The captioning locale becomes the preferred text language as a three-letter ISO 639
        // code; for example an English locale gives "eng".
        Locale language = captionManager.getLocale();
        if (language != null) {
            TextTrackParameters locationParams = qualityHelper.beginEdit();
            locationParams.setPreferredLanguage(language.getISO3Language());
            qualityHelper.commit(new TextTrackUpdate(locationParams));
        }
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        PlayerCallback playerErrorProvider = new PlayerCallback(this, 0);
        MediaPlayerBuilder builder = new MediaPlayerBuilder(this,
                new ProviderSupplier(3, speedProvider),
                playerErrorProvider);
        // Each supplier assignment is guarded by checkState(!built), which throws
        // IllegalStateException once the builder is marked built; built is set only after the last
        // supplier is in place.
        Assertions.checkState(!builder.built);
        builder.trackSelectionSupplier = new ProviderSupplier(1, qualityHelper);
        TrackSelectorFactory trackFactory = new TrackSelectorFactory(this,
                controllerParams);
        Assertions.checkState(!builder.built);
        builder.mediaSourceSupplier = new ProviderSupplier(2, trackFactory);
        Assertions.checkState(!builder.built);
        builder.built = true;
        player = new MediaPlayer(builder);
        // Keeps a private reference so onDestroy can release this exact instance.
        ownPlayer = player;
        AudioAttributesConfig request = new AudioAttributesConfig(3, 0, 1, 1, 0);
        player.setAudioAttributes(request, true);
        // Noisy-audio handling is enabled only on non-TV devices.
        player.setHandleAudioBecomingNoisy(!isTv);
        // Releases any earlier binding before a new one replaces it.
        if (playerBinding != null) playerBinding.release();
        // If the reporter's constructor throws IllegalStateException, the trace is printed and
        // playerBinding stays as it was; onDestroy checks it for null before releasing.
        try {
            MediaPlayer audioOffloadSupplier = player;
            StateListener audioAttrsProvider = new StateListener(2);
            DefaultLoadControlProfile defaultLoadControlProvider = DefaultLoadControlProfile.DEFAULT;
            AdapterHelper dataSourceSupplier = new AdapterHelper(2,
                    new ActivityCallback(this));
            playerBinding = new PlaybackStateReporter(this, audioOffloadSupplier, defaultLoadControlProvider,
                    audioAttrsProvider, dataSourceSupplier);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        playerView = findViewById(R.id.exo_player_view);
        // Controller settings: shown automatically, not hidden by a touch, with brightness
        // gestures and a visibility listener attached.
        playerView.setPlayer(player);
        playerView.setUseController(true);
        playerView.requestFocus();
        playerView.setControllerHideOnTouch(false);
        playerView.setControllerAutoShow(true);
        playerView.setBrightnessControl(new BrightnessControl(this));
        playerView.setControllerVisibilityListener(new LivePlayerFullscreenListener(this));

        // Any exception while styling subtitles is printed and the styling is skipped, while
        // playback setup continues.
        try {
            CaptioningManager subManager = (CaptioningManager) getSystemService(Context.CAPTIONING_SERVICE);

            SubtitleView subView = playerView.getSubtitleView();
            boolean highContrast = AppUtils.isHighContrast(this);
            // The font scale comes from the system captioning setting and is adjusted by
            // AppUtils.scaleFont, which is told whether the device is a TV or high contrast is on.
            float scaledFont = AppUtils.scaleFont(
                    captionManager.getFontScale(),
                    isTv || highContrast
            );

            if (subView != null) {
                CaptioningManager.CaptionStyle s = subManager.getUserStyle();
                CaptionStyleCompat base = CaptionStyleCompat.createFromCaptionStyle(s);

                // Fall back to white text, no background or window, outlined black edges
                int fg = s.hasForegroundColor()
                        ? base.foregroundColor
                        : -1;

                int bg = s.hasBackgroundColor()
                        ? base.backgroundColor
                        : 0;

                int window = s.hasWindowColor()
                        ? base.windowColor
                        : 0;

                int edgeType = s.hasEdgeType()
                        ? base.edgeType
                        : 1;

                int edgeColor = s.hasEdgeColor()
                        ? base.edgeColor
                        : -16777216;

                // A missing user typeface falls back to the default; Typeface.create with NORMAL
                // then drops any bold or italic style from the chosen family.
                Typeface tf = base.typeface == null
                        ? Typeface.DEFAULT
                        : base.typeface;

                subView.setStyle(new CaptionStyleCompat(
                        fg,
                        bg,
                        window,
                        edgeType,
                        edgeColor,
                        Typeface.create(
                                tf,
                                Typeface.NORMAL
                        )
                ));

                // Embedded styles are turned off so that styling carried in the stream does not
                // override the style set above.
                subView.setApplyEmbeddedStyles(false);
                subView.setBottomPaddingFraction(0.05333333F);
                subView.setFractionalTextSize(
                        AppUtils.getSubtitleSize(this, scaledFont)
                );
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The first channel starts before playerListener is attached on the following lines.
        playCurrentChannel();
        playerListener = new PlayerEventHandler(this, 2 );
        player.addListener(playerListener);
        logoView.setOnClickListener(new LivePlayerClickListener(this, 3));
        ((LinearLayout) findViewById(R.id.layout_channel)).setOnClickListener(layoutClickListener);
        playIndicator.setOnClickListener(new LivePlayerClickListener(this, 4));
        if(isTv) playIndicator.requestFocus();
        favoriteIcon.setOnClickListener(new LivePlayerClickListener(this, 5));
        findViewById(R.id.epg_iv).setOnClickListener(new LivePlayerClickListener(this, 6));

        // The favorite icon is hidden when settings.D() returns "playlist"; playCurrentChannel
        // compares the same value to choose how it builds the URL.
        String mode = settings.D();
        if (mode.equals("playlist")) {
            favoriteIcon.setVisibility(android.view.View.INVISIBLE);
        }
        findViewById(R.id.audio_iv).setOnClickListener(new LivePlayerClickListener(this, 7));
        prevButton.setOnClickListener(new LivePlayerClickListener(this, 8));
        nextButton.setOnClickListener(new LivePlayerClickListener(this, 9));
        ImageView batteryIcon = findViewById(R.id.img_battery);
        // The battery receiver is registered only on non-TV devices; onDestroy unregisters it only
        // when it is non-null.
        if (!isTv) {
            batteryReceiver = new BatteryReceiver(batteryIcon, 2);
            registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        } else {
            batteryIcon.setVisibility(android.view.View.INVISIBLE);
        }
        findViewById(R.id.info_iv).setOnClickListener(new LivePlayerClickListener(this, 1));
        // The info button is given its listener first and then removed from the layout on TV.
        if (isTv) {
            findViewById(R.id.info_iv).setVisibility(View.GONE);
        }
    }

    /**
     * Broadcasts the opening or closing of an audio effect control session for the player's audio
     * session id, with the content type added only on open. It reads the static player, so it must
     * run while that field is non-null; onDestroy closes the session before releasing the player.
     * A SecurityException from the broadcast is printed.
     */
    public final void setAudioEffectSession(final boolean open) {
        final Intent intent = new Intent(open
                ? AudioEffect.ACTION_OPEN_AUDIO_EFFECT_CONTROL_SESSION
                : AudioEffect.ACTION_CLOSE_AUDIO_EFFECT_CONTROL_SESSION);
        intent.putExtra(AudioEffect.EXTRA_AUDIO_SESSION, player.getAudioSessionId());
        intent.putExtra(AudioEffect.EXTRA_PACKAGE_NAME, getPackageName());
        if (open) {
            intent.putExtra(AudioEffect.EXTRA_CONTENT_TYPE, AudioEffect.CONTENT_TYPE_MOVIE);
        }
        try {
            sendBroadcast(intent);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * With attachMeter true, trackSelector becomes both the factory's meter and the HTTP transfer
     * listener; with false, both are null, which playCurrentChannel uses for the DASH and
     * SmoothStreaming manifest loaders. Each call builds a fresh config with the same headers,
     * 30-second connect and read timeouts and cross-protocol redirects allowed, so an http URL
     * that redirects to https is followed.
     */
    public final HttpDataSourceFactory buildHttpDataSourceFactory(boolean attachMeter) {
        DataSourceConfig meter = attachMeter ? trackSelector : null;
        final String userAgent = settings.p();
        String effectiveUa = userAgent;
        // Whitespace-only values count as blank; for example "  " gets the fallback, which embeds
        // the OS release, so Android 13 yields "Mozilla/5.0 (Linux; Android 13) AppleWebKit/537.36
        // ...".
        boolean blank = userAgent == null || userAgent.trim().isEmpty();
        if (blank) {
            effectiveUa = StringHelper.concat(new StringBuilder("Mozilla/5.0 (Linux; Android "), Build.VERSION.RELEASE,
                    ") AppleWebKit/537.36 (KHTML, like Gecko) Chrome/124.0.0.0 Mobile Safari/537.36 ExoPlayer");
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", effectiveUa);
        headers.put("Accept", "*/*");
        // "identity" asks the server to send the body without compression.
        headers.put("Accept-Encoding", "identity");
        headers.put("Connection", "Keep-Alive");
        // Requests in-stream ICY metadata from servers that support it.
        headers.put("Icy-Metadata", "1");
        HttpConfig httpConfig = new HttpConfig();
        httpConfig.setDefaultRequestProperties(headers);
        httpConfig.connectTimeoutMs = 30_000;
        httpConfig.readTimeoutMs = 30_000;
        httpConfig.allowCrossProtocolRedirects = true;
        httpConfig.transferListener = meter;
        return new HttpDataSourceFactory(
                this,
                meter,
                httpConfig
        );
    }

    // Loads the current stream URL into exoPlayer and starts playback.
    public static void prepareStream(PlayerLiveActivity activity, CastSession session) {
        // Nothing happens without a session; the session is only checked for null and is not
        // passed on.
        if (session != null) {
            try {
                // The cast player wrapper is created once from appContainer and reused on later
                // calls.
                if (activity.exoPlayer == null) {
                    activity.exoPlayer = new ExoPlayerWrapper(activity.appContainer);
                }
                // A null or empty URL leaves the cast player untouched; any Throwable in the block
                // is swallowed.
                if (activity.currentUrl != null) {
                    if (!activity.currentUrl.isEmpty()) {
                        MediaFlags assetFlags = MediaFlags.EMPTY;
                        final ContainerSupport container = new ContainerSupport();
                        DrmConfigBuilder drmBuilder = new DrmConfigBuilder();
                        List<String> trackIds = Collections.<String>emptyList();
                        DefaultLoadControlProfile watermarkProvider = DefaultLoadControlProfile.DEFAULT;
                        TimingConfig lifecyclePolicy = new TimingConfig();
                        ProfileConfig requestMetadataProvider = ProfileConfig.DEFAULT;
                        String streamUrl = activity.currentUrl;
                        Uri uri;
                        if (streamUrl == null) {
                            uri = null;
                        } else {
                            uri = Uri.parse(streamUrl);
                        }
                        // A DRM config with a uuid must also carry a license URL, and a license
                        // config is attached to the stream spec only when that URL is set.
                        Assertions.checkState(drmBuilder.uuid == null || drmBuilder.licenseUrl != null);
                        MediaStreamSpec spec = uri != null
                                ? new MediaStreamSpec(uri, null, drmBuilder.licenseUrl != null
                                        ? new DrmLicenseConfig(drmBuilder) : null,
                                        null, trackIds,
                                        null,
                                        watermarkProvider,
                                        -9223372036854775807L)
                                : null;
                        MediaRequest mediaItem = new MediaRequest("",
                                new ExtractorWrapper(container), spec,
                                new TimingWrapper(lifecyclePolicy),
                                assetFlags, requestMetadataProvider);
                        // Replaces the cast player's item list with this single item and asks it
                        // to play once ready.
                        activity.exoPlayer.setMediaItems(PlayerDefaults.of(mediaItem));
                        activity.exoPlayer.setPlayWhenReady(true);
                    }
                }
            }
             catch (Throwable ignored) {}
        }
    }

    /**
     * A null player is ignored and any exception is printed; the lifecycle callbacks route through
     * here, so they act on whichever player the static field holds.
     */
    public static void setPlayWhenReady(boolean play) {
        try {
            if (player != null) {
                if (play) {
                    player.setPlayWhenReady(true);
                } else {
                    player.setPlayWhenReady(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Offline, it shows a toast and leaves the player alone; with an empty channel list it does
     * nothing. AppConfig.channelIndex must be a valid index into AppConfig.channels, because every
     * playlist.get(index) below depends on it. It builds the URL, updates the channel name,
     * favorite icon and recents, then replaces the player's source and starts playback.
     */
    public final void playCurrentChannel() {
        if (!AppUtils.isConnected(this)) {
            ToastUtils.show(this, getString(R.string.exo_no_internet), Toast.LENGTH_SHORT);
            return;
        }
        List<StreamItem> playlist = AppConfig.channels;
        int index = AppConfig.channelIndex;
        boolean emptyList = playlist.isEmpty();
        if (!emptyList) {
            // Playback is started only when settings.Q() is true or settings.D() returns
            // "playlist"; otherwise the method returns without changing anything.
            if (settings.Q() || settings.D().equals("playlist")) {
                findViewById(R.id.exo_controls_background)
                        .setOnClickListener(new LivePlayerClickListener(this, 2));
                // The logo is swapped for the prev/next buttons only while it is still visible, so
                // this happens on the first call and is skipped afterwards.
                if (logoView.getVisibility() == View.VISIBLE) {
                    logoView.setVisibility(View.GONE);
                    prevButton.setVisibility(View.VISIBLE);
                    nextButton.setVisibility(View.VISIBLE);
                }
                channelNameView.setText(playlist.get(index).name);
                if (settings.D().equals("one_ui") || settings.D().equals("stream")) {
                    // getFlag may return null, which Boolean.TRUE.equals treats as not favorite.
                    favoriteIcon.setImageResource(Boolean.TRUE.equals(
                            preferenceStore.getFlag("fav_live", playlist.get(index).streamId))
                            ? R.drawable.ic_fav_on : R.drawable.ic_fav_off);
                }
                String urlStr;
                // In "playlist" mode the item's streamId is used directly as the URL and no EPG
                // request is sent.
                if (settings.D().equals("playlist")) {
                    urlStr = playlist.get(index).streamId;
                    playlistLayout.setVisibility(View.GONE);
                } else {
                    SharedPreferences prefs = (SharedPreferences) settings.D;
                    // live_format 1 selects ".ts"; 0, a missing value or any other number selects
                    // ".m3u8".
                    int fmtInt = prefs.getInt("live_format", 0);
                    String streamExt = (fmtInt == 1) ? ".ts" : ".m3u8";
                    // is_xui counts as true when unset. The prefix is H(), J(), "/", F(), "/" in
                    // that order; with is_xui false, "live/" goes between H() and J().
                    // StringHelper.concat is then given that prefix, the streamId and the
                    // extension.
                    if (Boolean.TRUE.equals(((SharedPreferences) settings.D).getBoolean("is_xui", true))) {
                        urlStr = StringHelper.concat(new StringBuilder().append(settings.H())
                                .append(settings.J()).append("/")
                                .append(settings.F()).append("/"), playlist.get(index).streamId, streamExt);
                    } else {
                        urlStr = StringHelper.concat(new StringBuilder().append(settings.H())
                                .append("live/").append(settings.J()).append("/")
                                .append(settings.F()).append("/"), playlist.get(index).streamId, streamExt);
                    }
                    // The short EPG request runs asynchronously through DataSyncTask, so its
                    // result reaches the MultiTypeHolder handler after playback setup has already
                    // continued.
                    if ((epgMode == 0 || epgMode == 1) && AppUtils.isConnected(this)) {
                        MultiTypeHolder responseParser = new MultiTypeHolder(9, this);
                        String streamId = playlist.get(index).streamId;
                        String username = settings.J();
                        String password = settings.F();
                        DataSyncTask playlistSink = new DataSyncTask(this, responseParser,
                                ApiClient.buildActionForm("get_short_epg", "stream_id",
                                        streamId, username, password
                                ));
                        playlistSink.execute(new String[0]);
                    }
                }
                // Stored before parsing so that prepareStream casts the URL of the channel now
                // starting.
                currentUrl = urlStr;
                Uri uri = Uri.parse(urlStr);
                int type = TimeUtils.inferContentType(uri);
                MediaFlags assetFlags = MediaFlags.EMPTY;
                final ContainerSupport container = new ContainerSupport();
                DrmConfigBuilder drmBuilder = new DrmConfigBuilder();
                List<String> trackIds = Collections.<String>emptyList();
                DefaultLoadControlProfile watermarkProvider = DefaultLoadControlProfile.DEFAULT;
                TimingConfig lifecyclePolicy = new TimingConfig();
                ProfileConfig requestMetadataProvider = ProfileConfig.DEFAULT;
                // Same DRM consistency rule as in prepareStream, checked before the spec is built.
                Assertions.checkState(drmBuilder.uuid == null || drmBuilder.licenseUrl != null);
                MediaStreamSpec spec = new MediaStreamSpec(uri, null, drmBuilder.licenseUrl != null
                        ? new DrmLicenseConfig(drmBuilder) : null,
                        null, trackIds,
                        null,
                        watermarkProvider,
                        -9223372036854775807L);
                MediaRequest mediaItem = new MediaRequest("",
                        new ExtractorWrapper(container), spec,
                        new TimingWrapper(lifecyclePolicy),
                        assetFlags, requestMetadataProvider);
                MediaSource source;
                // 0: DASH, 1: SmoothStreaming, 2: HLS, 3: RTSP, otherwise progressive
                if (type == 0) {
                    // Media segments load through the metered factory, while the manifest uses an
                    // unmetered one built with attachMeter false, so manifest transfers are not
                    // reported to trackSelector.
                    source = new DashMediaSource.Factory(
                            new DashDataSourceFactory(dataSourceFactory),
                            buildHttpDataSourceFactory(false))
                            .createMediaSource(mediaItem.toMediaItem());
                } else if (type == 1) {
                    // Same split as DASH: metered factory for media, unmetered factory for the
                    // manifest.
                    source = new SsMediaSource.Factory(new ApiClient(dataSourceFactory),
                            buildHttpDataSourceFactory(false))
                            .createMediaSource(mediaItem.toMediaItem());
                } else if (type == 2) {
                    HttpDataSourceFactory productionDataSourceFactory = dataSourceFactory;
                    // HLS uses the metered factory for both playlists and segments.
                    source = new HlsMediaSource.Factory(productionDataSourceFactory)
                            .createMediaSource(mediaItem.toMediaItem());
                } else if (type == 3) {
                    // RTSP does not use the HTTP factory, so the custom headers and user agent do
                    // not apply.
                    source = new RtspMediaSource.Factory().createMediaSource(mediaItem.toMediaItem());
                } else {
                    // Fallback for any other type; with no DRM config on the item's spec, the
                    // source gets DrmSessionManager.NO_DRM.
                    HttpDataSourceFactory productionDataSourceFactory = dataSourceFactory;
                    TrackSelectionParams params = new TrackSelectionParams();
                    CallbackDispatcher mediaSourceAdapter = new CallbackDispatcher(24, params);
                    Object lock = new Object();
                    PoolHolder tracker = new PoolHolder(13);
                    DrmSessionManager licenseGuard;
                    DrmLicenseConfig shield = mediaItem.spec.drmConfig != null ? mediaItem.spec.drmConfig : null;
                    if (shield == null) {
                        licenseGuard = DrmSessionManager.NO_DRM;
                    } else {
                        synchronized (lock) {
                            licenseGuard = !shield.equals(null)
                                    ? HttpDataSourceFactory.createDrmSessionManager(shield)
                                    : null;
                            licenseGuard.getClass();
                        }
                    }
                    source = new MediaSourceFactoryImpl(mediaItem, productionDataSourceFactory,
                            mediaSourceAdapter,
                            licenseGuard, tracker,
                            1048576);
                }
                // Replaces any previous source; nothing loads until prepare is called below.
                player.setMediaSource(source);
                try {
                    // The enhancer is tied to an audio session id, so the old one is released and
                    // a new one built for the player's current session id; a failure here is
                    // printed and playback still starts.
                    if (loudnessEnhancer != null) {
                        loudnessEnhancer.release();
                    }
                    int audioSessionId = player.getAudioSessionId();
                    loudnessEnhancer = new LoudnessEnhancer(audioSessionId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // An effect control session is opened again on every channel start.
                setAudioEffectSession(true);
                player.prepare();
                player.setPlayWhenReady(true);
                playIndicator.setImageResource(R.drawable.ic_play);
                playIndicator.setVisibility(View.VISIBLE);
                String modeForSave = settings.D();
                // Recents are stored only in "one_ui" or "stream" mode, using live_limit as the
                // list size with 20 when unset; a failure is printed and ignored.
                if (modeForSave.equals("one_ui") || settings.D().equals("stream")) {
                    try {
                        preferenceStore.addRecent("recent_live",
                                (StreamItem) AppConfig.channels.get(AppConfig.channelIndex),
                                ((SharedPreferences) settings.D).getInt("live_limit", 20));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /** Shows or hides the player controller over the picture. */
    public final void setOverlayVisible(boolean visible) {
        if (visible) {
            playerView.showController();
        } else {
            playerView.hideController();
        }
    }

    /** Starts the controller's hide countdown again from now. */
    public final void restartHideTimer() {
        playerView.setControllerShowTimeoutMs(playerView.getControllerShowTimeoutMs());
    }

    public final void showLoading(boolean visible) {
        loadingBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Offline, it only shows a toast and leaves the index unchanged. Otherwise the index wraps
     * from the last entry to the first; for example, with 5 channels index 4 becomes 0 before the
     * channel starts.
     */
    public final void playNextChannel() {
        List<StreamItem> playlist = AppConfig.channels;
        if (!playlist.isEmpty()) {
            if (AppUtils.isConnected(this)) {
                int index = AppConfig.channelIndex;
                if (index < playlist.size() - 1) {
                    AppConfig.channelIndex = index + 1;
                } else {
                    AppConfig.channelIndex = 0;
                }
                playCurrentChannel();
                return;
            }
            ToastUtils.show(this, getString(R.string.exo_no_internet), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Wraps backwards from the first entry to the last; for example, with 5 channels index 0
     * becomes 4. Offline, the index is left unchanged and a toast is shown.
     */
    public final void playPreviousChannel() {
        List<StreamItem> streamList = AppConfig.channels;
        if (!streamList.isEmpty()) {
            if (AppUtils.isConnected(this)) {
                int playIndex = AppConfig.channelIndex;
                if (playIndex > 0) {
                    AppConfig.channelIndex = playIndex - 1;
                } else {
                    AppConfig.channelIndex = streamList.size() - 1;
                }
                playCurrentChannel();
                return;
            }
            ToastUtils.show(this, getString(R.string.exo_no_internet), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys that are not handled below, or that find no player, fall through to
        // super.onKeyDown.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            if (keyCode == KeyEvent.KEYCODE_MEDIA_NEXT) {
                playNextChannel();
            } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PREVIOUS) {
                playPreviousChannel();
            } else if (keyCode == KeyEvent.KEYCODE_SPACE || keyCode == KeyEvent.KEYCODE_ENTER
                    || keyCode == KeyEvent.KEYCODE_BUTTON_A || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER
                    || keyCode == KeyEvent.KEYCODE_BUTTON_START || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                // Confirm-type keys toggle playWhenReady only when a player exists and controls
                // are not disabled; otherwise they fall through without toggling the controls.
                if (player != null && !controlsDisabled) {
                    if (player.getPlayWhenReady()) {
                        player.setPlayWhenReady(false);
                    } else {
                        player.setPlayWhenReady(true);
                    }
                    return true;
                }
            } else if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                // Headset hook and play/pause toggle playback even when controlsDisabled is set.
                if (player != null) {
                    if (player.getPlayWhenReady()) {
                        player.setPlayWhenReady(false);
                    } else {
                        player.setPlayWhenReady(true);
                    }
                    return true;
                }
            } else if (keyCode == KeyEvent.KEYCODE_BUTTON_SELECT || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY
                    || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
                // Pause and play set the state directly, while the select button toggles it.
                if (player != null) {
                    if (keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
                        player.setPlayWhenReady(false);
                    } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
                        player.setPlayWhenReady(true);
                    } else {
                        if (player.getPlayWhenReady()) {
                            player.setPlayWhenReady(false);
                        } else {
                            player.setPlayWhenReady(true);
                        }
                    }
                    return true;
                }
            } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                boolean increase = keyCode == KeyEvent.KEYCODE_VOLUME_UP;
                // True only for the first event of a press, with a repeat count of 0; held-key
                // repeats therefore cannot raise the boost level.
                boolean longPress = event.getRepeatCount() == 0;
                // Cancels any pending hide so repeated volume presses keep the controls on screen
                // until 800 ms after the last press.
                playerView.removeCallbacks(playerView.hideControlsTask);
                int currentVol = AppUtils.getVolumeLevel(this, false, audioManager);
                int maxVol = AppUtils.getVolumeLevel(this, true, audioManager);
                boolean isAudible = currentVol != 0;
                // Any volume below maximum resets the boost, so the boost resumes only after the
                // system volume is back at its maximum.
                if (currentVol != maxVol) {
                    volumeStep = 0;
                }
                boolean canBoost = loudnessEnhancer != null;
                // At full system volume the keys step the loudness enhancer gain instead
                if (currentVol == maxVol && (volumeStep != 0 || increase)) {
                    // The boost rises only when an enhancer exists, on a first press, and while
                    // below 10; lowering can step it down even without an enhancer.
                    if (canBoost && longPress && increase && volumeStep < 10) {
                        volumeStep++;
                    } else if (!increase && volumeStep > 0) {
                        volumeStep--;
                    }
                    if (loudnessEnhancer != null) {
                        try {
                            // Target gain is in millibels, so step 3 gives 600 mB and the cap of
                            // 10 gives 2000 mB.
                            loudnessEnhancer.setTargetGain(volumeStep * 200);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Shows the maximum level plus the boost; for example a maximum of 15 with
                    // step 3 shows " 18".
                    playerView.setCustomErrorMessage(" " + (maxVol + volumeStep));
                } else {
                    // Below the top level the boost is turned off and the system music stream is
                    // moved one step, without a sound or vibration.
                    if (loudnessEnhancer != null) {
                        try {
                            loudnessEnhancer.setEnabled(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    audioManager.adjustStreamVolume(
                            AudioManager.STREAM_MUSIC,
                            increase ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER,
                            AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE
                    );
                    int vol = AppUtils.getVolumeLevel(this, false, audioManager);
                    // Counts raise presses that left the level unchanged and resets the count on
                    // any other outcome.
                    if (increase && currentVol == vol) {
                        playerView.volumeStepCount++;
                    } else {
                        playerView.volumeStepCount = 0;
                    }
                    // After more than four such stuck raises in a row, and with the stream not
                    // muted, the raise is repeated with FLAG_SHOW_UI so the system volume panel
                    // appears.
                    if (playerView.volumeStepCount > 4 && !AppUtils.isMuted(audioManager)) {
                        audioManager.adjustStreamVolume(
                                AudioManager.STREAM_MUSIC,
                                AudioManager.ADJUST_RAISE,
                                AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE
                        );
                    } else {
                        isAudible = vol != 0;
                        String msg;
                        if (isAudible) {
                            // Shows the new level; at zero the message is empty.
                            msg = X_2.h(vol, " ");
                        } else {
                            msg = "";
                        }
                        playerView.setCustomErrorMessage(msg);
                    }
                }
                // isAudible is recomputed only when the message branch ran; otherwise it keeps the
                // value read before the change.
                playerView.setIconVolume(isAudible);
                if (loudnessEnhancer != null) {
                    try {
                        // The enhancer is enabled only while the boost level is above 0.
                        loudnessEnhancer.setEnabled(volumeStep > 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                playerView.setHighlight(volumeStep > 0);
                // The controls hide 800 ms after the key, and onKeyUp posts the same hide again.
                playerView.postDelayed(playerView.hideControlsTask, 800L);
                return true;
            } else if (!controlsDisabled) {
                playerView.toggleControls();
                return true;
            }
        } else if (AppUtils.isTvDevice(this)) {
            // Hiding the controls consumes the key; otherwise finish is called and the key still
            // goes on to super.onKeyDown.
            if (pauseOnBack && player != null && player.getPlayWhenReady()) {
                playerView.hideControls();
                return true;
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // Volume key releases are consumed and repost the delayed hide, so the system does not
        // also act on the release.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            playerView.postDelayed(playerView.hideControlsTask, 800);
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Restarting and resuming both resume playback, and pausing stops it, all through the
        // static player reference.
        setPlayWhenReady(true);
    }

    @Override
    public final void onStart() {
        super.onStart();
        SessionManager manager = appContainer;
        if (manager != null) {
            // Registered only when a SessionManager was obtained in onCreate; onStop removes it
            // from the same session.
            manager.getSession().addListener(sessionListener);
        }
    }

    @Override
    public final void onStop() {
        SessionManager manager = appContainer;
        if (manager != null) {
            manager.getSession().removeListener(sessionListener);
        }
        super.onStop();
    }

    @Override
    public final void onResume() {
        super.onResume();
        setPlayWhenReady(true);
    }

    @Override
    public final void onPause() {
        super.onPause();
        setPlayWhenReady(false);
    }

    @Override
    public final void onBackPressed() {
        // While the quality dialog is showing, Back only dismisses it; otherwise the default Back
        // handling runs.
        if ((Dialog) dialogHolder.dialog != null && ((Dialog) dialogHolder.dialog).isShowing()) {
            if ((Dialog) dialogHolder.dialog != null && ((Dialog) dialogHolder.dialog).isShowing()) {
                ((Dialog) dialogHolder.dialog).dismiss();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancelled first so that it cannot fire after the player is gone.
        if (sleepTimer != null) {
            sleepTimer.cancel();
        }
        // An exception at any step is printed and the remaining steps in this block are skipped.
        try {
            if (batteryReceiver != null) {
                unregisterReceiver(batteryReceiver);
            }
            if (ownPlayer != null) {
                // The effect session is closed while player still exists, since the close intent
                // needs its audio session id. After release, player is set to null so the static
                // key and lifecycle handlers skip it, unless a newer screen already holds another.
                if (player == ownPlayer) {
                    setAudioEffectSession(false);
                }
                // The binding is released before the player it wraps.
                if (playerBinding != null) {
                    playerBinding.release();
                }
                // The listener is removed before stop and release, so it receives no events from
                // the teardown.
                ownPlayer.removeListener(playerListener);
                ownPlayer.stop();
                ownPlayer.release();
                if (player == ownPlayer) {
                    player = null;
                }
                ownPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final int getLayoutResId() {
        // Layout id handed to BaseActivity; the findViewById calls in onCreate expect the views of
        // this layout.
        return R.layout.activity_player_live;
    }
}
