/*
 * Plays a single stream URL passed in the launching intent, with on-screen controls and remote-key
 * handling. onCreate builds the HTTP data source factory and the player, configures the view and
 * subtitles, then calls loadChannel, which picks a media source by inferred content type and
 * starts playback. The player lives in a static field so the static helpers and key handlers can
 * reach it, while ownPlayer tracks this instance's own player so onDestroy can release it. Volume
 * keys drive the system stream volume and, once the stream is at its top, extra gain through the
 * static LoudnessEnhancer.
 */
package com.selrotra.br.activity.player;

import app.media.ApiClient;

import app.playback.DashDataSourceFactory;
import app.playback.PlaybackStateReporter;
import app.playback.CallbackDispatcher;

import collect.DefaultLoadControlProfile;

import app.player.listeners.PlayerEventHandler;
import app.player.listeners.SingleUrlPlayerClickListener;
import listeners.BatteryReceiver;

import builder.PlayerBuilder;

import base.BaseActivity;

import network.HttpDataSourceFactory;

import source.ComponentProvider;
import androidx.media3.exoplayer.source.MediaSource;
import source.MediaSourceFactoryImpl;
import source.TrackSelectorFactory;

import trackselection.TextTrackParameters;
import trackselection.TextTrackUpdate;
import trackselection.TrackSelectionHelper;

import upstream.DataSourceConfig;

import utils.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioManager;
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
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.rtsp.RtspMediaSource;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;
import androidx.media3.ui.CaptionStyleCompat;
import androidx.media3.ui.SubtitleView;

import com.selrotra.br.R;
import com.selrotra.br.util.player.CustomPlayerView;
import B1.x_2;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;

import media.AudioAttributesConfig;
import media.DrmSessionManagerFactory;
import media.ExtractorBuilder;
import media.ExtractorsFactoryAdapter;
import media.ExtractorsProvider;
import media.MediaItemEntry;
import media.MetadataPolicy;
import media.MediaItemBundle;
import media.ExtractorsFactoryDefaults;
import media.DataSourceFactoryAdapter;
import media.DrmConfiguration;

import common.Assertions;
import util.TimeUtils;

import http.HttpConfigBuilder;
import http.PlayerContextHelper;

import engine.LoadControlFactory;
import app.playback2.MediaPlayer;
import engine.MediaPlayerBuilder;
import engine.RendererFactory;

import drm.DrmHandler;
import drm.DrmHandlerImpl;

import extractor.ExtractorsConfig;

import controls.BrightnessControl;
import controls.TimeBarResources;

import config.AppConfig;

import events.EventFlags;

import adapters.AdapterHelper;

import policy.LoadErrorPolicy;

import androidx.media3.ui.DefaultTimeBar;

/**
 * Player activity for a single channel URL, with extra volume through a LoudnessEnhancer.
 */
public class PlayerSingleURLActivity extends BaseActivity {

    /**
     * Shared by every instance and by the static helpers; onCreate assigns it, and onDestroy
     * clears it only if it still holds that activity's own player, so it can be null whenever no
     * player is live.
     */
    public static MediaPlayer exoPlayer;
    /**
     * When true, onKeyDown ignores the seek keys and the play/pause toggle group, and stops
     * showing the controller for unhandled keys; the dedicated media play/pause keys still work.
     */
    public static boolean seekDisabled = false;
    /**
     * Read only on TV: while set and playback is active, the back key hides the controller instead
     * of finishing the activity.
     */
    public static boolean backKeyExitEnabled = false;
    /**
     * Set in onCreate; it controls noisy-audio handling, the battery icon and the fast-forward
     * button's visibility.
     */
    public static boolean isTvDevice = false;
    // Extra volume
    public static LoudnessEnhancer loudnessEnhancer = null;
    /**
     * Extra-gain steps above the system stream maximum, kept in 0..10 by onKeyDown; each step adds
     * 200 millibels of target gain, so 10 steps give 2000. It resets to 0 whenever the two
     * stream-volume readings in onKeyDown differ.
     */
    public static int volumeStep = 0;

    public int retryCount = 0;
    /**
     * Cancelled in onDestroy if set.
     */
    public CountDownTimer hideTimer;
    /**
     * Minutes from AppConfig converted to milliseconds in onCreate; for example 30 minutes gives
     * 1,800,000.
     */
    public long sleepTimeoutMillis = 0L;
    public TextView titleView;
    public ProgressBar loadingProgress;
    public CustomPlayerView playerView;
    public ApiClient dataSourceFactory;
    public HttpDataSourceFactory httpDataSourceFactory;
    /**
     * Its p() supplies the User-Agent override and its D field is read as SharedPreferences for
     * the VR and subtitle button toggles, so it must be created before buildDataSourceFactory
     * runs.
     */
    public w_2 sharedPrefsHelper;
    /**
     * Passed as the transfer listener and constructor argument of the shared HTTP data source
     * factory; onCreate builds it before httpDataSourceFactory for that reason.
     */
    public DataSourceConfig trackSelector;
    public String channelTitle = "";
    /**
     * Both strings are overwritten in onCreate from the channel_title and channel_url intent
     * extras before loadChannel reads them.
     */
    public String channelUrl = "";
    public ImageView previewButton;
    public AudioManager audioManager;
    public PlaybackStateReporter mediaSessionHelper;
    /**
     * Three instances of one listener class, told apart by the mode passed with the activity (0,
     * 1, 2); onCreate attaches the first to the preview button, while the on-screen rewind and
     * fast-forward buttons get separate instances with modes 3 and 4.
     */
    public SingleUrlPlayerClickListener onPlayPauseClick, onRewindClick, onForwardClick;
    public BatteryReceiver batteryReceiver;
    public PlayerEventHandler listener;
    /**
     * The player this instance created; onDestroy releases this one even if the static field now
     * points at another activity's player.
     */
    private MediaPlayer ownPlayer;

    /**
     * Resuming and pausing are always applied, including while the player is buffering. With no
     * player it is a no-op, and any exception is only logged.
     */
    public static void setPlayWhenReady(boolean play) {
        try {
            MediaPlayer mediaPlayer = exoPlayer;
            if (mediaPlayer != null) {
                if (play) {
                    mediaPlayer.setPlayWhenReady(true);
                } else {
                    exoPlayer.setPlayWhenReady(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Seeks relative to the current position, clamped to [0, duration]. For example, at 5000 ms an
     * offset of -10000 lands on 0. Near the end the target is capped at the duration. When the
     * duration is unknown only the lower bound applies.
     */
    public static void seekBy(long offsetMs) {
        try {
            if (exoPlayer != null) {
                // The duration is read after the target is formed, so a position near the end plus
                // a large offset is cut back; at 55000 ms of a 60000 ms item, +10000 lands on
                // 60000.
                long target = exoPlayer.getCurrentPosition() + offsetMs;
                long duration = exoPlayer.getDuration();
                if (duration >= 0) {
                    target = Math.min(target, duration);
                }
                exoPlayer.seekTo(Math.max(0L, target));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.player_video_activity_simple;
    }

    /**
     * Builds an HTTP data source factory with fixed headers and timeouts. With true, trackSelector
     * becomes the transfer listener; onCreate calls it that way once for the shared factory, and
     * loadChannel calls it with false for the extra manifest factory of DASH and SmoothStreaming.
     */
    public final HttpDataSourceFactory buildDataSourceFactory(boolean withTransferListener) {
        DataSourceConfig dataSourceConfig = withTransferListener ? this.trackSelector : null;
        String userAgent = this.sharedPrefsHelper.p();
        // A null, empty or blank stored value falls back to a browser-like agent that embeds the
        // device's Android release string.
        if (userAgent == null || userAgent.trim().isEmpty()) {
            userAgent = "Mozilla/5.0 (Linux; Android " + Build.VERSION.RELEASE + ") AppleWebKit/537.36 (KHTML, like Gecko) Chrome/124.0.0.0 Mobile Safari/537.36 ExoPlayer";
        }
        HashMap headers = new HashMap();
        headers.put("User-Agent", userAgent);
        headers.put("Accept", "*/*");
        // Identity encoding asks servers for an uncompressed body, and Icy-Metadata asks streaming
        // radio servers to interleave stream metadata.
        headers.put("Accept-Encoding", "identity");
        headers.put("Connection", "Keep-Alive");
        headers.put("Icy-Metadata", "1");

        HttpConfigBuilder builder = new HttpConfigBuilder();
        builder.setRequestHeaders(headers);
        // Connect and read each time out after 30 seconds, and redirects may switch between HTTP
        // and HTTPS.
        builder.connectTimeoutMillis = 30000;
        builder.readTimeoutMillis = 30000;
        builder.allowCrossProtocolRedirects = true;
        builder.transferListener = dataSourceConfig;
        return new HttpDataSourceFactory(this, dataSourceConfig, builder);
    }

    /**
     * Broadcasts the platform's open or close audio-effect session intent for the player's audio
     * session id, so equalizer apps can attach. It dereferences the static player, so callers must
     * ensure it is set; a SecurityException from the broadcast is only logged.
     */
    public final void sendAudioEffectSession(boolean open) {
        Intent intent = new Intent(open ? "android.media.action.OPEN_AUDIO_EFFECT_CONTROL_SESSION" : "android.media.action.CLOSE_AUDIO_EFFECT_CONTROL_SESSION");
        intent.putExtra("android.media.extra.AUDIO_SESSION", exoPlayer.getAudioSessionId());
        intent.putExtra("android.media.extra.PACKAGE_NAME", getPackageName());
        if (open) {
            intent.putExtra("android.media.extra.CONTENT_TYPE", 1);
        }
        try {
            sendBroadcast(intent);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the player's media with channelUrl and starts it. Without network it only shows a
     * toast and returns, leaving the player untouched.
     */
    public final void loadChannel() {
        if (!AppUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, getString(R.string.msg_no_internet), Toast.LENGTH_SHORT).show();
            return;
        }
        titleView.setText(channelTitle);
        Uri parse = Uri.parse(channelUrl);
        // The source type comes from this inference, independently of the .m3u8 test below, which
        // only decides whether the item carries an explicit HLS MIME type.
        int contentType = TimeUtils.inferContentType(parse);
        MediaItemBundle mediaSource;
        // Lower-casing with Locale.US keeps the test independent of the device locale, so a URL
        // ending in .M3U8 also matches.
        if (parse.toString().toLowerCase(Locale.US).endsWith(".m3u8")) {
            DrmConfiguration drmConfiguration = new DrmConfiguration();
            // A license URI without a scheme fails the check; with no scheme, the entry gets no
            // DRM session manager factory.
            Assertions.check(drmConfiguration.licenseUri == null || drmConfiguration.scheme != null);
            mediaSource = new MediaItemBundle("",
                    new DataSourceFactoryAdapter(new ExtractorsProvider()),
                    new MediaItemEntry(parse, "application/x-mpegURL",
                            drmConfiguration.scheme != null ? new DrmSessionManagerFactory(drmConfiguration) : null,
                            null, Collections.EMPTY_LIST, null, DefaultLoadControlProfile.DEFAULT, -9223372036854775807L),
                    new ExtractorsFactoryAdapter(new ExtractorBuilder()), ExtractorsFactoryDefaults.DEFAULT,
                    MetadataPolicy.DEFAULT);
        } else {
            DrmConfiguration drmConfiguration = new DrmConfiguration();
            Assertions.check(drmConfiguration.licenseUri == null || drmConfiguration.scheme != null);
            mediaSource = new MediaItemBundle("",
                    new DataSourceFactoryAdapter(new ExtractorsProvider()),
                    new MediaItemEntry(parse, null,
                            drmConfiguration.scheme != null ? new DrmSessionManagerFactory(drmConfiguration) : null,
                            null, Collections.EMPTY_LIST, null, DefaultLoadControlProfile.DEFAULT, -9223372036854775807L),
                    new ExtractorsFactoryAdapter(new ExtractorBuilder()), ExtractorsFactoryDefaults.DEFAULT,
                    MetadataPolicy.DEFAULT);
        }

        // Content type: 0 DASH, 1 SmoothStreaming, 2 HLS, 3 RTSP, anything else progressive
        MediaSource playableSource;
        if (contentType == 0) {
            // DASH and SmoothStreaming take two factories: the shared factory wrapped for
            // segments, plus a separate factory without a transfer listener.
            playableSource = new DashMediaSource.Factory(new DashDataSourceFactory(this.httpDataSourceFactory), this.buildDataSourceFactory(false)).createMediaSource(mediaSource.toMediaItem());
        } else if (contentType == 1) {
            playableSource = new SsMediaSource.Factory(new ApiClient(this.httpDataSourceFactory), this.buildDataSourceFactory(false)).createMediaSource(mediaSource.toMediaItem());
        } else if (contentType == 2) {
            // HLS loads everything through the shared factory, so its transfer listener sees those
            // transfers.
            playableSource = new HlsMediaSource.Factory(this.httpDataSourceFactory).createMediaSource(mediaSource.toMediaItem());
        } else if (contentType == 3) {
            // RTSP uses its own transport and none of the HTTP factories.
            playableSource = new RtspMediaSource.Factory().createMediaSource(mediaSource.toMediaItem());
        } else {
            // Progressive fallback: builds an extractor-based source around the shared factory,
            // with a load error policy and buffer setting passed as constants.
            ExtractorsConfig extractorsConfig = new ExtractorsConfig();
            CallbackDispatcher extractorFactory = new CallbackDispatcher(24, extractorsConfig);
            Object lock = new Object();
            LoadErrorPolicy loadErrorPolicy = new LoadErrorPolicy(13);
            DrmSessionManagerFactory drm = mediaSource.entry.drm;
            DrmHandler drmHandler;
            // No DRM factory on the entry means DrmHandler.NONE; otherwise a session manager is
            // built from it.
            if (drm == null) {
                drmHandler = DrmHandler.NONE;
            } else {
                synchronized (lock) {
                    DrmHandlerImpl drmManager = null;
                    if (!drm.equals(null)) {
                        drmManager = HttpDataSourceFactory.buildDrmSessionManager(drm);
                    }
                    drmHandler = drmManager;
                }
            }
            playableSource = new MediaSourceFactoryImpl(mediaSource, this.httpDataSourceFactory, extractorFactory, drmHandler, loadErrorPolicy, 1048576);
        }
        // The new source replaces whatever the player held, so calling loadChannel again swaps
        // channels on the same player.
        exoPlayer.setMediaSource(playableSource);

        // Attach a fresh LoudnessEnhancer to the player's audio session
        try {
            // The old enhancer is bound to an earlier session, so it is released before a new one
            // is created; any failure is logged and playback setup continues.
            if (PlayerSingleURLActivity.loudnessEnhancer != null) {
                PlayerSingleURLActivity.loudnessEnhancer.release();
            }
            int audioSessionId = exoPlayer.getAudioSessionId();
            PlayerSingleURLActivity.loudnessEnhancer = new LoudnessEnhancer(audioSessionId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Opens the effect session after the enhancer is attached, using the same audio session
        // id.
        sendAudioEffectSession(true);

        // prepare must come before play-when-ready takes effect on a fresh source.
        exoPlayer.prepare();
        exoPlayer.setPlayWhenReady(true);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setRequestedOrientation(0);
        AppUtils.initWindow(this);
        AppUtils.initDisplay(this);
        AppUtils.initSystemUi(this);
        AppUtils.initScreen(this);
        PlayerSingleURLActivity.isTvDevice = AppUtils.isTv(this);
        this.onPlayPauseClick = new SingleUrlPlayerClickListener(this, 0);
        this.onRewindClick = new SingleUrlPlayerClickListener(this, 1);
        this.onForwardClick = new SingleUrlPlayerClickListener(this, 2);
        (this.previewButton = findViewById(R.id.button_preview)).setOnClickListener(this.onPlayPauseClick);
        // Computed before any playback so a sleep countdown can use it.
        this.sleepTimeoutMillis = AppConfig.SLEEP_MINUTES * 60000L;
        this.channelTitle = getIntent().getStringExtra("channel_title");
        this.channelUrl = getIntent().getStringExtra("channel_url");
        this.dataSourceFactory = new ApiClient(this, 7);
        this.sharedPrefsHelper = new w_2(this);
        this.loadingProgress = findViewById(R.id.progress);
        this.titleView = findViewById(R.id.title);
        // Order matters: trackSelector and sharedPrefsHelper must exist before
        // buildDataSourceFactory(true) reads them.
        this.trackSelector = new PlayerBuilder(this).build();
        this.httpDataSourceFactory = buildDataSourceFactory(true);
        ExtractorsConfig extractorsConfig = AppUtils.createExtractorsConfig();
        RendererFactory renderersFactory = AppUtils.createRenderersFactory(this);
        TrackSelectionHelper trackSelectionHelper = new TrackSelectionHelper(this);
        CaptioningManager captioningManager = (CaptioningManager) getSystemService(Context.CAPTIONING_SERVICE);
        // With system captions off, the text track parameters get role flags set to 1 before the
        // player is built.
        if (!captioningManager.isEnabled()) {
            TextTrackParameters parameters = trackSelectionHelper.buildUponParameters();
            parameters.roleFlags = 1;
            trackSelectionHelper.setParameters(new TextTrackUpdate(parameters));
        }
        Locale locale = captioningManager.getLocale();
        // A caption locale, if set, becomes the preferred text language as its three-letter ISO
        // code.
        if (locale != null) {
            TextTrackParameters parameters = trackSelectionHelper.buildUponParameters();
            parameters.setPreferredTextLanguage(locale.getISO3Language());
            trackSelectionHelper.setParameters(new TextTrackUpdate(parameters));
        }
        this.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Each setter is guarded by a not-yet-built check; built is set just before the player is
        // constructed, so the builder cannot be reused after that.
        MediaPlayerBuilder mediaPlayerBuilder = new MediaPlayerBuilder(this, new ComponentProvider(3, renderersFactory), new LoadControlFactory(this, 0));
        Assertions.check(!mediaPlayerBuilder.built);
        mediaPlayerBuilder.trackSelectorSupplier = new ComponentProvider(1, trackSelectionHelper);
        TrackSelectorFactory trackSelectorFactory = new TrackSelectorFactory(this, extractorsConfig);
        Assertions.check(!mediaPlayerBuilder.built);
        mediaPlayerBuilder.mediaSourceFactorySupplier = new ComponentProvider(2, trackSelectorFactory);
        Assertions.check(!mediaPlayerBuilder.built);
        mediaPlayerBuilder.built = true;
        exoPlayer = new MediaPlayer(mediaPlayerBuilder);
        // Keeping a private copy lets onDestroy release exactly the player created here.
        this.ownPlayer = exoPlayer;
        AudioAttributesConfig audioAttributes = new AudioAttributesConfig(3, 0, 1, 1, 0);
        exoPlayer.setAudioAttributes(audioAttributes, true);
        // Pausing when audio becomes noisy, such as headphones unplugged, is enabled only off TV.
        exoPlayer.setHandleAudioBecomingNoisy(!isTvDevice);
        // Any earlier reporter is released before a new one is bound to the new player.
        if (this.mediaSessionHelper != null) {
            this.mediaSessionHelper.release();
        }
        // If the reporter throws IllegalStateException, the field stays as it was and onDestroy's
        // null check covers the missing reporter.
        try {
            this.mediaSessionHelper = new PlaybackStateReporter(this, exoPlayer, DefaultLoadControlProfile.DEFAULT, new EventFlags(2), new AdapterHelper(2, new PlayerContextHelper(this)));
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        CustomPlayerView customPlayerView = findViewById(R.id.player_view);
        this.playerView = customPlayerView;
        customPlayerView.setPlayer(exoPlayer);
        // Both buttons are shown unless the stored preference is false.
        this.playerView.setShowVrButton(((SharedPreferences) this.sharedPrefsHelper.D).getBoolean("ui_player_vr", true));
        this.playerView.setShowSubtitleButton(((SharedPreferences) this.sharedPrefsHelper.D).getBoolean("ui_player_subtitle", true));
        this.playerView.setShowFastForwardButton(true);
        this.playerView.setShowRewindButton(true);
        this.playerView.setShowNextButton(false);
        this.playerView.setShowPreviousButton(false);
        this.playerView.setShowShuffleButton(true);
        this.playerView.setControllerHideOnTouch(false);
        this.playerView.setControllerAutoShow(true);
        this.playerView.setBrightnessControl(new BrightnessControl(this));
        this.playerView.setControllerVisibilityListener(new x_2(10, this));
        // Replace a private field of the time bar through reflection
        try {
            // Swaps a private field of the time bar through reflection; if the field is absent or
            // inaccessible, the exception is logged and the time bar keeps its own value.
            DefaultTimeBar timeBar = (DefaultTimeBar) this.playerView.findViewById(R.id.exo_progress);
            TimeBarResources timeBarResources = new TimeBarResources(getResources());
            Field declaredField = DefaultTimeBar.class.getDeclaredField("K");
            declaredField.setAccessible(true);
            declaredField.set(timeBar, timeBarResources);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            CaptioningManager captioningManager2 = (CaptioningManager) getSystemService(Context.CAPTIONING_SERVICE);
            SubtitleView subtitleView = this.playerView.getSubtitleView();
            boolean isTablet = AppUtils.isTablet(this);
            // The font scale comes from the first captioning manager, and TV or tablet devices get
            // the larger variant.
            float fontScale = AppUtils.computeFontScale(captioningManager.getFontScale(), PlayerSingleURLActivity.isTvDevice || isTablet);
            if (subtitleView != null) {
                CaptioningManager.CaptionStyle userStyle = captioningManager2.getUserStyle();
                CaptionStyleCompat baseStyle = CaptionStyleCompat.createFromCaptionStyle(userStyle);
                // Each caption attribute comes from the user's system style when that style
                // defines it, with fixed defaults otherwise; the typeface falls back to the
                // default one.
                subtitleView.setStyle(new CaptionStyleCompat(userStyle.hasForegroundColor() ? baseStyle.foregroundColor : -1, userStyle.hasBackgroundColor() ? baseStyle.backgroundColor : 0, userStyle.hasWindowColor() ? baseStyle.windowColor : 0, userStyle.hasEdgeType() ? baseStyle.edgeType : 1, userStyle.hasEdgeColor() ? baseStyle.edgeColor : -16777216, Typeface.create(baseStyle.typeface == null ? Typeface.DEFAULT : baseStyle.typeface, 0)));
                // Embedded styles are ignored so the user's caption style always wins.
                subtitleView.setApplyEmbeddedStyles(false);
                subtitleView.setBottomPaddingFraction(0.05333333f);
                subtitleView.setFractionalTextSize(AppUtils.getSubtitleTextSize(this, fontScale));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The channel is loaded before the event listener is attached.
        this.loadChannel();
        this.listener = new PlayerEventHandler(this, 5);
        exoPlayer.addListener(this.listener);
        this.previewButton = findViewById(R.id.button_preview);
        this.previewButton.setOnClickListener(this.onPlayPauseClick);
        ImageView imageView = findViewById(R.id.battery);
        // The battery receiver is registered only off TV, matching the unregister check in
        // onDestroy; on TV the icon is hidden but keeps its space.
        if (!isTvDevice) {
            this.batteryReceiver = new BatteryReceiver(imageView, 5);
            this.registerReceiver(this.batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        } else {
            imageView.setVisibility(View.INVISIBLE);
        }
        findViewById(R.id.button_rewind).setOnClickListener(new SingleUrlPlayerClickListener(this, 3));
        findViewById(R.id.button_ffwd).setOnClickListener(new SingleUrlPlayerClickListener(this, 4));
        // On TV the fast-forward button is removed from the layout entirely.
        if (isTvDevice) {
            findViewById(R.id.button_ffwd).setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cleanup runs after super.onDestroy; every step is guarded and any exception is only
        // logged.
        if (this.hideTimer != null) {
            this.hideTimer.cancel();
        }
        try {
            if (this.batteryReceiver != null) {
                this.unregisterReceiver(this.batteryReceiver);
            }
            MediaPlayer player = this.ownPlayer;
            if (player != null) {
                // The close broadcast reads the static player, so it is sent only while that still
                // points to this instance's player.
                if (exoPlayer == player) {
                    this.sendAudioEffectSession(false);
                }
                if (this.mediaSessionHelper != null) {
                    this.mediaSessionHelper.release();
                }
                player.removeListener(this.listener);
                // The listener is removed before release so no callbacks reach a destroyed
                // activity.
                player.release();
                player.releaseSession();
                // The static field is cleared only if another instance has not already replaced
                // it.
                if (exoPlayer == player) {
                    exoPlayer = null;
                }
                this.ownPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        switch (keyCode) {
            // The back key is handled only on TV; elsewhere it falls through to the default
            // handling.
            case 4:
                if (AppUtils.isTv(this)) {
                    if (PlayerSingleURLActivity.backKeyExitEnabled) {
                        MediaPlayer mediaPlayer = PlayerSingleURLActivity.exoPlayer;
                        if (mediaPlayer != null && mediaPlayer.isPlaybackActive()) {
                            playerView.hideController();
                            return true;
                        }
                    }
                    // After finish the case breaks, so super.onKeyDown still sees the key.
                    this.finish();
                    break;
                }
                break;
            case 23:
            case 62:
            case 66:
            case 96:
            case 108:
            case 160:
                // This group toggles playback only with a player present and seeking enabled;
                // otherwise it reaches default handling.
                MediaPlayer mediaPlayer2 = PlayerSingleURLActivity.exoPlayer;
                if (mediaPlayer2 != null && !PlayerSingleURLActivity.seekDisabled) {
                    if (mediaPlayer2.isPlaybackActive()) {
                        PlayerSingleURLActivity.exoPlayer.setPlayWhenReady(false);
                        return true;
                    }
                    PlayerSingleURLActivity.exoPlayer.setPlayWhenReady(true);
                    return true;
                }
                break;
            case 85:
            case 79:
                // These keys toggle playback even when seeking is disabled.
                MediaPlayer mediaPlayer3 = PlayerSingleURLActivity.exoPlayer;
                if (mediaPlayer3 == null) {
                    break;
                }
                if (mediaPlayer3.isPlaybackActive()) {
                    PlayerSingleURLActivity.exoPlayer.setPlayWhenReady(false);
                } else {
                    PlayerSingleURLActivity.exoPlayer.setPlayWhenReady(true);
                }
                return true;
            case 24: // Volume up
            case 25: // Volume down
                boolean isVolumeUp = (keyCode == KeyEvent.KEYCODE_VOLUME_UP);
                // A held key repeats with a count above 0, which blocks raising the extra step but
                // not lowering it.
                boolean ok = (keyEvent.getRepeatCount() == 0);

                // The pending hide of the volume indicator is cancelled and posted again at the
                // end, so it stays visible during presses.
                playerView.removeCallbacks(playerView.hideRunnable);
                int minVol = AppUtils.getStreamVolume(this, false, audioManager);
                int maxonboard = AppUtils.getStreamVolume(this, true, audioManager);
                boolean hasVolume = (minVol != 0);

                // Leaving the top of the stream range drops any extra gain before the branch is
                // chosen.
                if (minVol != maxonboard)
                    volumeStep = 0;

                LoudnessEnhancer le = loudnessEnhancer;
                // Without an enhancer the extra step cannot rise.
                if (le == null)
                    ok = false;

                // At the top of the system volume, further steps go to the loudness enhancer
                if (minVol == maxonboard && (volumeStep != 0 || isVolumeUp)) {
                    // Example: both readings equal 15, volumeStep 0, a fresh volume-up press
                    // raises volumeStep to 1, sets the gain to 200 and shows " 16"; volume-down at
                    // step 1 returns to 0 and shows " 15".
                    if (ok && isVolumeUp && volumeStep < 10)
                        ++volumeStep;
                    else if (!isVolumeUp && volumeStep > 0)
                        --volumeStep;

                    if (le != null) {
                        try {
                            le.setTargetGain(200 * volumeStep);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    playerView.setCustomErrorMessage(" " + (maxonboard + volumeStep));
                } else {
                    // Plain system volume change
                    if (le != null) {
                        try {
                            le.setEnabled(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Reaching this branch means volumeStep is 0, either reset above or already
                    // zero on a volume-down, so the enhancer ends disabled.
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                            isVolumeUp ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER,
                            AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                    int newMinVol = AppUtils.getStreamVolume(this, false, audioManager);
                    // Counts volume-up presses that did not change the reading; any change or
                    // volume-down resets the count.
                    if (isVolumeUp && minVol == newMinVol)
                        ++playerView.volumeCounter;
                    else
                        playerView.volumeCounter = 0;

                    // Volume did not rise after several presses: raise again with the system volume UI
                    if (playerView.volumeCounter > 4 && !AppUtils.isVolumeFixed(audioManager)) {
                        // On the fifth unchanged press, unless the volume is fixed, the raise is
                        // repeated with the system volume panel shown; the on-screen text is then
                        // left as it was.
                        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                                AudioManager.ADJUST_RAISE,
                                AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                    } else {
                        hasVolume = (newMinVol != 0);
                        // A reading of zero clears the text.
                        playerView.setCustomErrorMessage(hasVolume ? (newMinVol + " ") : "");
                    }
                }

                // In the panel path hasVolume still reflects the reading taken before the
                // adjustment.
                playerView.setIconVolume(hasVolume);

                // The enhancer stays enabled only while extra volume is in use
                if (le != null) {
                    try {
                        le.setEnabled(volumeStep > 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                playerView.setHighlight(volumeStep > 0);
                playerView.postDelayed(playerView.hideRunnable, 800);
                return true;
            // Left goes to the previous item when one exists, otherwise seeks back ten seconds.
            case 21: // Arrow left
            case 104:
                if (!PlayerSingleURLActivity.seekDisabled) {
                    MediaPlayer mediaPlayer4 = PlayerSingleURLActivity.exoPlayer;
                    if (mediaPlayer4 != null) {
                        if (mediaPlayer4.hasPrevious()) {
                            PlayerSingleURLActivity.exoPlayer.seekToPrevious();
                            return true;
                        }
                        PlayerSingleURLActivity.seekBy(-10000L);
                        return true;
                    }
                    break;
                }
                break;
            // Right goes to the next item when one exists, otherwise seeks forward ten seconds.
            case 22: // Arrow right
            case 105:
                if (!PlayerSingleURLActivity.seekDisabled) {
                    MediaPlayer mediaPlayer5 = PlayerSingleURLActivity.exoPlayer;
                    if (mediaPlayer5 != null) {
                        if (mediaPlayer5.hasNext()) {
                            PlayerSingleURLActivity.exoPlayer.seekToNext();
                            return true;
                        }
                        PlayerSingleURLActivity.seekBy(10000L);
                        return true;
                    }
                    break;
                }
                break;
            // These two only seek by ten seconds and never change items.
            case 89:
                if (!PlayerSingleURLActivity.seekDisabled && PlayerSingleURLActivity.exoPlayer != null) {
                    seekBy(-10000L);
                    return true;
                }
                break;
            case 90:
                if (!PlayerSingleURLActivity.seekDisabled && PlayerSingleURLActivity.exoPlayer != null) {
                    seekBy(10000L);
                    return true;
                }
                break;
            case 109:
            case 126:
            case 127:
                // Of this group, the two explicit media keys set play or pause directly, and the
                // remaining one toggles.
                MediaPlayer mediaPlayer6 = PlayerSingleURLActivity.exoPlayer;
                if (mediaPlayer6 != null) {
                    if (keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
                        mediaPlayer6.setPlayWhenReady(false);
                        return true;
                    }
                    if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
                        mediaPlayer6.setPlayWhenReady(true);
                        return true;
                    }
                    if (mediaPlayer6.isPlaybackActive()) {
                        PlayerSingleURLActivity.exoPlayer.setPlayWhenReady(false);
                        return true;
                    }
                    PlayerSingleURLActivity.exoPlayer.setPlayWhenReady(true);
                    return true;
                }
                break;
            default:
                // Any other key shows the controller and is consumed; with seeking disabled it
                // goes to default handling instead.
                if (!seekDisabled) {
                    this.playerView.showController();
                    return true;
                }
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    // Hides the volume indicator shortly after the volume keys are released
    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // The volume change itself happens in onKeyDown; returning true keeps the system from
            // handling the key-up as well.
            playerView.postDelayed(playerView.hideRunnable, 800);
            return true;
        }
        return super.onKeyUp(keyCode, keyEvent);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pausing on both onPause and onStop means playback stops as soon as the activity leaves
        // the foreground.
        PlayerSingleURLActivity.setPlayWhenReady(false);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // onRestart is followed by onResume, so coming back from stop resumes playback twice
        // through the same static helper.
        PlayerSingleURLActivity.setPlayWhenReady(true);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The static helper is a no-op when no player exists.
        PlayerSingleURLActivity.setPlayWhenReady(true);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Leaves the player prepared but paused; release happens only in onDestroy.
        PlayerSingleURLActivity.setPlayWhenReady(false);
    }
}
