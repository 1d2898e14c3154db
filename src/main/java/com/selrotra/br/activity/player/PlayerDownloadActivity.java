/*
 * Plays one channel stream full-screen in landscape. The title and URL come from the launching
 * intent, and the data passes through an AES/CTR decrypting data source into a MediaPlayer built
 * from PlayerComponents. onCreate wires everything in a fixed order: the cipher and data source,
 * then track selection from the system caption settings, then the player, its state reporter, the
 * CustomPlayerView and its subtitle style, and finally, when online, the media source, a
 * LoudnessEnhancer and preparation. The player and enhancer live in static fields so that static
 * helpers such as updatePlayback and seekBy can reach them, while ownPlayer records which player
 * this screen built so onDestroy releases only that one. Key presses map to play/pause, 10-second
 * seeks and item skips, and the volume keys switch to a loudness boost once the system volume is
 * at maximum.
 */
package com.selrotra.br.activity.player;

import base.BaseActivity;

import builder.PlayerBuilder;

import androidx.media3.ui.CaptionStyleCompat;

import collect.DefaultLoadControlProfile;

import upstream.DataSourceConfig;
import app.bandwidth.LoadingHelper;

import controls.BrightnessControl;
import controls.TimeBarResources;

import drm.DrmSession;
import drm.DrmSessionManager;

import app.playback2.MediaPlayer;
import engine.MediaSourceProvider;
import engine.PlaybackErrorHandler;
import engine.PlayerComponents;

import listeners.BatteryReceiver;
import listeners.OverlayClickListener;
import listeners.PlayerControlListener;
import app.player.listeners.PlayerEventHandler;

import media.DrmConfiguration;
import media.ExtractorProvider;
import media.ExtractorWrapper;
import media.MediaItemBuilder;
import media.MediaItemHolder;
import media.MediaItemSource;
import media.MediaItemType;
import media.MediaMetadataDefaults;
import media.MediaSourceConfig;
import media.PlaybackAttributes;
import media.SourceConfig;

import network.HttpDataSourceFactory;

import toasts.ToastUtils;

import app.playback.CallbackDispatcher;
import app.playback.PlaybackStateReporter;

import policy.LoadErrorHandler;

import results.ResultHolder;

import retry.RetryPolicy;

import session.ActivityReference;

import source.FactoryWrapper;
import source.MediaSourceFactoryImpl;
import source.TrackSelectorFactory;

import adapters.AdapterHelper;
import stream.DecryptingDataSource;

import trackselection.TextTrackParameters;
import trackselection.TextTrackUpdate;
import trackselection.TrackSelectionHelper;

import common.Assertions;

import utils.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.LoudnessEnhancer;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.accessibility.CaptioningManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.media3.ui.SubtitleView;

import com.selrotra.br.R;
import com.selrotra.br.util.player.CustomPlayerView;
import B1.x_2;
import com.google.protobuf.X_2;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class PlayerDownloadActivity extends BaseActivity {
    /**
     * Shared across instances. onCreate releases it and replaces it for each new player's audio
     * session, and the volume keys read it and must cope with it being null when setup failed or
     * the device was offline.
     */
    public static LoudnessEnhancer loudnessEnhancer;
    /**
     * Number of boost steps above the maximum system volume, kept between 0 and 10 by onKeyDown,
     * where each step adds 200 millibels of gain. It is reset to 0 whenever the system volume is
     * below maximum.
     */
    public static int volumeStep;
    /**
     * Set in onCreate from AppUtils.isTvDevice. When true, audio focus handling is off, the
     * battery indicator is hidden and the audio overlay is removed.
     */
    public static boolean isTv;
    /**
     * Static so the static helpers and key handling can reach it. onCreate overwrites it, so a
     * newer instance takes it over from an older one that is still alive.
     */
    public static MediaPlayer mediaPlayer;
    /**
     * The player this instance created. onDestroy releases this one and clears the static field
     * only if it still points here.
     */
    private MediaPlayer ownPlayer;
    /**
     * On a TV, when this is true, Back while playing hides the controls instead of finishing the
     * screen.
     */
    public static boolean confirmExit;
    /**
     * While true, the confirm keys, seeks, item skips and the default show-controls path are
     * ignored; the headset and media play/pause keys and the volume keys still act.
     */
    public static boolean inputLocked;

    public PlayerEventHandler eventHandler;
    public PlaybackStateReporter playbackStateReporter;
    public BatteryReceiver batteryReceiver;
    public AudioManager audioManager;
    public CustomPlayerView playerView;
    public DecryptingDataSource dataSource;
    public ProgressBar progressBar;
    public TextView titleView;
    public ImageView overlayButton;
    /**
     * Built from keyBytes the first time onCreate runs with no cipher.
     */
    public SecretKeySpec secretKey;
    public String channelTitle = "";
    public String channelUrl = "";
    /**
     * Stays null if Cipher.getInstance or init throws, and that null is then handed on to
     * DecryptingDataSource.
     */
    public Cipher cipher = null;
    /**
     * Key material for secretKey; String.getBytes here uses the platform default charset.
     */
    public final byte[] keyBytes = "YOUR_AES_KEY_16B".getBytes();
    /**
     * Used both to init cipher and to build a fresh IvParameterSpec for DecryptingDataSource, so
     * both see the same IV.
     */
    public final byte[] ivBytes = "nstencryptiv1234".getBytes();
    /**
     * The three listeners share this activity and differ only by the index passed in.
     * firstListener is the one onCreate attaches to overlayButton.
     */
    public final PlayerControlListener firstListener = new PlayerControlListener(this, 0);
    public final PlayerControlListener secondListener = new PlayerControlListener(this, 1);
    public final PlayerControlListener thirdListener = new PlayerControlListener(this, 2);

    /**
     * Static so that callers holding the activity can toggle the spinner. GONE, unlike INVISIBLE,
     * also gives up the bar's layout space. progressBar must already be found, which happens in
     * onCreate.
     */
    public static void setLoadingVisible(PlayerDownloadActivity activity, boolean visible) {
        if (visible) {
            activity.progressBar.setVisibility(View.VISIBLE);
            return;
        }
        activity.progressBar.setVisibility(View.GONE);
    }

    /**
     * Sets playWhenReady on the shared player, then asks it to refresh its playback state. A null
     * player makes this a no-op, and any exception is printed rather than thrown, so the lifecycle
     * callbacks below never fail here.
     */
    public static void updatePlayback(boolean enable) {
        try {
            MediaPlayer player = mediaPlayer;
            if (player != null) {
                if (enable) {
                    player.setPlayWhenReady(true);
                    mediaPlayer.refreshPlaybackState();
                } else {
                    mediaPlayer.setPlayWhenReady(false);
                    mediaPlayer.refreshPlaybackState();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves the shared player by offsetMs and clamps the target to the media. Example: with
     * duration 60000 and position 55000, an offset of +10000 gives 65000, which is clamped to
     * 60000.
     */
    public static void seekBy(long offsetMs) {
        try {
            MediaPlayer player = mediaPlayer;
            if (player != null) {
                long duration = mediaPlayer.getDuration();
                long position = player.getCurrentPosition() + offsetMs;
                // When duration is negative only the lower bound applies: position 5000 with
                // offset -10000 gives -5000, which becomes 0.
                long target = Math.max(0L, duration < 0L ? position : Math.min(position, duration));
                mediaPlayer.seekTo(target);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_player_download;
    }

    /**
     * Broadcasts the standard open or close audio-effect control session intent for the shared
     * player's audio session, so an installed equalizer can attach or detach. It requires
     * mediaPlayer to be non-null, and a SecurityException from the broadcast is printed and
     * ignored.
     */
    public final void setAudioEffectSession(boolean open) {
        Intent intent = new Intent(open ?
            "android.media.action.OPEN_AUDIO_EFFECT_CONTROL_SESSION" :
            "android.media.action.CLOSE_AUDIO_EFFECT_CONTROL_SESSION"
        );
        intent.putExtra("android.media.extra.AUDIO_SESSION", mediaPlayer.getAudioSessionId());
        intent.putExtra("android.media.extra.PACKAGE_NAME", getPackageName());
        if (open) {
            // Content type 1 is AudioEffect.CONTENT_TYPE_MOVIE. The close intent carries no
            // content type.
            intent.putExtra("android.media.extra.CONTENT_TYPE", 1);
        }
        try {
            sendBroadcast(intent);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * The order of steps matters. The content view must exist before any findViewById, the cipher
     * before the data source, and the track parameters before helper is wrapped into the player.
     * The player must be built before playerView, the audio effects and the listeners use it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.enableDebugLog(this);
        AppUtils.enableEdgeToEdge(this);
        AppUtils.hideSystemUi(this);
        AppUtils.configureWindow(this);
        isTv = AppUtils.isTvDevice(this);
        setContentView(getLayoutResId());
        // Title and stream URL are used only on the online path below.
        this.channelTitle = getIntent().getStringExtra("channel_title");
        this.channelUrl = getIntent().getStringExtra("channel_url");
        this.progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        this.titleView = (TextView) findViewById(R.id.player_title);

        PlayerBuilder builder = new PlayerBuilder(this);

        // The cipher is built once per instance. Mode 2 is Cipher.DECRYPT_MODE, and any failure is
        // only printed.
        if (this.cipher == null) {
            this.secretKey = new SecretKeySpec(this.keyBytes, "AES");
            try {
                Cipher instance = Cipher.getInstance("AES/CTR/NoPadding");
                this.cipher = instance;
                instance.init(2, this.secretKey, new IvParameterSpec(this.ivBytes));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The cipher, the key, a fresh IV spec from the same ivBytes and the config from
        // PlayerBuilder all go into DecryptingDataSource together.
        Cipher cipher = this.cipher;
        SecretKeySpec secretKeySpec = this.secretKey;
        IvParameterSpec iv = new IvParameterSpec(this.ivBytes);

        DataSourceConfig config = builder.build();

        this.dataSource = new DecryptingDataSource(cipher, secretKeySpec, iv, config);

        ResultHolder resultHolder = AppUtils.createResultHolder();
        MediaSourceProvider mediaSourceProvider = AppUtils.createMediaSourceProvider(this);
        TrackSelectionHelper helper = new TrackSelectionHelper(this);

        // 1. Ambil Captioning Manager
        CaptioningManager captioningManager = (CaptioningManager) getSystemService(Context.CAPTIONING_SERVICE);

        // 2. Cek apakah user mematikan fitur caption di HP
        if (!captioningManager.isEnabled()) {
            // Used only when system captions are off. Each change starts from buildUponParameters,
            // so the locale preference set below keeps this flag value of 1.
            TextTrackParameters currentParams = helper.buildUponParameters();
            currentParams.ignoredTextSelectionFlags = 1;
            TextTrackUpdate newUpdate = new TextTrackUpdate(currentParams);
            helper.setParameters(newUpdate);
        }

        // 3. Ambil locale (bahasa) dari settingan HP user
        Locale locale = captioningManager.getLocale();
        if (locale != null) {
            TextTrackParameters currentParams = helper.buildUponParameters();
            // getISO3Language gives the three-letter code, for example eng for an English locale.
            currentParams.setPreferredTextLanguage(locale.getISO3Language());
            TextTrackUpdate newUpdate = new TextTrackUpdate(currentParams);
            helper.setParameters(newUpdate);
        }

        this.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // The FactoryWrapper instances differ by their leading index and the object they wrap.
        // This one wraps mediaSourceProvider and goes straight into PlayerComponents.
        FactoryWrapper factoryGetter = new FactoryWrapper(3, mediaSourceProvider);
        PlaybackErrorHandler handler = new PlaybackErrorHandler(this, 0);

        PlayerComponents playerBuilder = new PlayerComponents(this, factoryGetter, handler);

        // Every supplier assignment is guarded by checkState on built, so once built is true the
        // components can no longer change. built must be set after both suppliers and before
        // MediaPlayer is constructed.
        Assertions.checkState(!playerBuilder.built);
        playerBuilder.trackSelectorSupplier = new FactoryWrapper(1, helper);

        TrackSelectorFactory selectorFactory = new TrackSelectorFactory(this, resultHolder);
        Assertions.checkState(!playerBuilder.built);
        playerBuilder.mediaSourceSupplier = new FactoryWrapper(2, selectorFactory);

        Assertions.checkState(!playerBuilder.built);
        playerBuilder.built = true;
        // Each new screen replaces the static player, while ownPlayer keeps this instance's
        // reference for onDestroy.
        mediaPlayer = new MediaPlayer(playerBuilder);
        ownPlayer = mediaPlayer;

        PlaybackAttributes audioAttr = new PlaybackAttributes(3, 0, 1, 1, 0);
        mediaPlayer.setAudioAttributes(audioAttr, true);
        // Audio focus is handled only off TV.
        mediaPlayer.setHandleAudioFocus(!isTv);

        // Releases any reporter already held by this instance before making a new one. If
        // construction throws IllegalStateException, the field is not reassigned.
        PlaybackStateReporter reporter = this.playbackStateReporter;
        if (reporter != null) {
            reporter.release();
        }

        try {
            MediaPlayer player = mediaPlayer;
            RetryPolicy retryPolicy = new RetryPolicy(2);
            DefaultLoadControlProfile profile = DefaultLoadControlProfile.F;
            ActivityReference activityReference = new ActivityReference(this);
            AdapterHelper adapter = new AdapterHelper(2, activityReference);
            this.playbackStateReporter = new PlaybackStateReporter(this, player, profile, retryPolicy, adapter);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        new LoadingHelper(this);
        SharedPreferences preferences = getSharedPreferences("streambox_sph", Context.MODE_PRIVATE);
        preferences.edit();
        this.playerView = (CustomPlayerView) findViewById(R.id.player);
        this.playerView.setPlayer(mediaPlayer);
        // Whether the VR and subtitle buttons appear comes from preferences, and both default to
        // shown.
        this.playerView.setShowVrButton(preferences.getBoolean("ui_player_vr", true));
        this.playerView.setShowSubtitleButton(preferences.getBoolean("ui_player_subtitle", true));
        this.playerView.setShowFastForwardButton(true);
        this.playerView.setShowRewindButton(true);
        this.playerView.setShowNextButton(false);
        this.playerView.setShowPreviousButton(false);
        this.playerView.setShowShuffleButton(true);
        // Touch does not hide the controller, and the controller appears on its own.
        this.playerView.setControllerHideOnTouch(false);
        this.playerView.setControllerAutoShow(true);
        this.playerView.setBrightnessControl(new BrightnessControl(this));
        this.playerView.setControllerVisibilityListener(new x_2(7, this));

        try {
            // Reflection sets SubtitleView's declared field K to a TimeBarResources built from the
            // app resources. If the field is missing or inaccessible, the exception is printed and
            // setup continues.
            SubtitleView styleRenderer = (SubtitleView) playerView.findViewById(R.id.exo_subtitles);
            Resources resources = getResources();
            TimeBarResources provider = new TimeBarResources(resources);

            // Masukkan provider ke SubtitleView (refleksi)
            Field field = SubtitleView.class.getDeclaredField("K");
            field.setAccessible(true);
            field.set(styleRenderer, provider);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

        // Konfigurasi CC Accessibility
        try {
            CaptioningManager userCaptioningManager = (CaptioningManager) getSystemService(Context.CAPTIONING_SERVICE);
            SubtitleView subtitlesLayout = playerView.getSubtitleView();

            boolean isHighContrast = AppUtils.isHighContrast(this);

            // The scale starts from the system caption font scale and is adjusted when the device
            // is a TV or high-contrast text is on. The result feeds getSubtitleTextSize below.
            float fontScaleFactor = AppUtils.computeSubtitleScale(captioningManager.getFontScale(), isTv || isHighContrast);

            if (subtitlesLayout != null) {
                // Each attribute falls back to a default unless the user's caption style sets it.
                // The defaults are white text (-1), transparent background and window (0), edge
                // type 1, opaque black edges (-16777216, that is 0xFF000000) and the default
                // typeface.
                CaptioningManager.CaptionStyle platformStyle = userCaptioningManager.getUserStyle();
                CaptionStyleCompat style = CaptionStyleCompat.createFromCaptionStyle(platformStyle);
                int fgColor = -1;
                if (platformStyle.hasForegroundColor()) fgColor = style.foregroundColor;
                int bgColor = 0;
                if (platformStyle.hasBackgroundColor()) bgColor = style.backgroundColor;
                int winColor = 0;
                if (platformStyle.hasWindowColor()) winColor = style.windowColor;
                int edgeType = 1;
                if (platformStyle.hasEdgeType()) edgeType = style.edgeType;
                int edgeColor = -16777216;
                if (platformStyle.hasEdgeColor()) edgeColor = style.edgeColor;
                Typeface typeface = style.typeface;
                if (typeface == null) {
                    typeface = Typeface.DEFAULT;
                }
                // Typeface.create with NORMAL keeps the family but drops any bold or italic style.
                Typeface finalTypeface = Typeface.create(typeface, Typeface.NORMAL);

                CaptionStyleCompat newStyle = new CaptionStyleCompat(
                        fgColor,
                        bgColor,
                        winColor,
                        edgeType,
                        edgeColor,
                        finalTypeface
                );

                subtitlesLayout.setStyle(newStyle);
                // Styles embedded in the stream are ignored, so the user's caption style above is
                // the one shown.
                subtitlesLayout.setApplyEmbeddedStyles(false);
                // Captions sit about 5.3% of the view height above the bottom, roughly 58 px on a
                // 1080 px tall view.
                subtitlesLayout.setBottomPaddingFraction(0.05333333F);
                float textSize = AppUtils.getSubtitleTextSize(this, fontScaleFactor);
                subtitlesLayout.setFractionalTextSize(textSize);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Offline, only a toast is shown: there is no media source, no new enhancer and no
        // prepare. The listeners below are still attached.
        if (AppUtils.isOnline(this)) {
            titleView.setText(channelTitle);
            Uri uri = Uri.parse(channelUrl);

            DecryptingDataSource source = this.dataSource;

            ResultHolder result = new ResultHolder();
            CallbackDispatcher dispatcher = new CallbackDispatcher(24, result);
            Object object = new Object();
            LoadErrorHandler loadErrorHandler = new LoadErrorHandler(13);

            MediaSourceConfig sourceConfig = new MediaSourceConfig();
            MediaItemBuilder itemBuilder = new MediaItemBuilder();
            List list = Collections.EMPTY_LIST;
            DefaultLoadControlProfile emptyProfile = DefaultLoadControlProfile.F;
            ExtractorProvider extractorProvider = new ExtractorProvider();
            MediaItemType itemType = MediaItemType.DEFAULT;
            // Guard: itemBuilder may carry a license URI only together with a scheme.
            Assertions.checkState(itemBuilder.licenseUri == null || itemBuilder.scheme != null);
            MediaItemSource mediaItemSource;
            if (uri != null) {
                // A DrmConfiguration is attached only when itemBuilder has a scheme. The last
                // argument is Long.MIN_VALUE + 1.
                mediaItemSource = new MediaItemSource(
                        uri,
                        null,
                        itemBuilder.scheme != null ? new DrmConfiguration(itemBuilder) : null,
                        null,
                        list,
                        null,
                        emptyProfile,
                        -9223372036854775807L
                );
            } else {
                mediaItemSource = null;
            }
            MediaItemHolder item = new MediaItemHolder(
                "",
                new SourceConfig(sourceConfig),
                mediaItemSource,
                new ExtractorWrapper(extractorProvider),
                MediaMetadataDefaults.DEFAULT,
                itemType
            );

            // Without a DRM configuration the EMPTY manager is used. Otherwise a session is
            // created from the configuration while holding a lock on a local object.
            DrmConfiguration drm = item.source.drmConfiguration;
            DrmSessionManager drmSessionManager;
            if (drm == null) {
                drmSessionManager = DrmSessionManager.EMPTY;
            } else {
                synchronized (object) {
                    DrmSession createSession = !drm.equals(null) ? HttpDataSourceFactory.create(drm) : null;
                    drmSessionManager = createSession;
                }
            }
            // Combines the item with the decrypting data source, the dispatcher, the DRM manager
            // and the load error handler, and becomes the player's only media source.
            MediaSourceFactoryImpl mediaSourceFactoryImpl = new MediaSourceFactoryImpl(
                item, source,
                dispatcher,
                drmSessionManager,
                loadErrorHandler,
                1048576
            );

            mediaPlayer.setMediaSource(mediaSourceFactoryImpl);
            try {
                // The previous enhancer, which may come from another screen, is released first.
                // The new one is bound to this player's audio session, and any failure is only
                // printed.
                AudioEffect audioEffect = loudnessEnhancer;
                if (audioEffect != null) {
                    audioEffect.release();
                }
                int mediaPlayerAudioId = mediaPlayer.getAudioSessionId();
                loudnessEnhancer = new LoudnessEnhancer(mediaPlayerAudioId);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The effect session is opened once the player has its media source. Playback then
            // starts as soon as the player is ready.
            setAudioEffectSession(true);
            mediaPlayer.prepare();
            mediaPlayer.setPlayWhenReady(true);
        } else {
            ToastUtils.show(this, getString(R.string.err_no_network), 0);
        }
        // Attached on both the online and offline paths; onDestroy removes it from ownPlayer.
        PlayerEventHandler eventHandler = new PlayerEventHandler(this, 0);
        this.eventHandler = eventHandler;
        mediaPlayer.addListener(eventHandler);
        this.overlayButton = (ImageView) findViewById(R.id.overlay_button);
        this.overlayButton.setOnClickListener(this.firstListener);
        ImageView batteryView = (ImageView) findViewById(R.id.iv_battery);
        // The battery receiver is registered only off TV, and onDestroy unregisters it only when
        // it was created.
        if (!isTv) {
            this.batteryReceiver = new BatteryReceiver(batteryView, 0);
            IntentFilter intentFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
            registerReceiver(batteryReceiver, intentFilter);
        } else {
            batteryView.setVisibility(View.INVISIBLE);
        }

        // The two overlay listeners differ only by their index.
        findViewById(R.id.rl_split_view).setOnClickListener(new OverlayClickListener(this, 0));
        findViewById(R.id.rl_audio).setOnClickListener(new OverlayClickListener(this, 1));

        if (isTv) {
            findViewById(R.id.rl_audio).setVisibility(View.GONE);
        }
    }

    /**
     * Releases what onCreate set up. The effect session is closed and the static field cleared
     * only if it still holds this screen's player, because a newer screen may own it. Any
     * exception is printed and skips the remaining steps.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            BatteryReceiver receiver = this.batteryReceiver;
            if (receiver != null) {
                unregisterReceiver(receiver);
            }
            if (ownPlayer != null) {
                // A newer screen may already hold the static player.
                if (mediaPlayer == ownPlayer) {
                    setAudioEffectSession(false);
                }
                PlaybackStateReporter reporter = this.playbackStateReporter;
                if (reporter != null) {
                    reporter.release();
                }
                ownPlayer.removeListener(this.eventHandler);
                ownPlayer.stop();
                ownPlayer.release();
                if (mediaPlayer == ownPlayer) {
                    mediaPlayer = null;
                }
                ownPlayer = null;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Maps KeyEvent codes to player actions and returns true when a key is consumed. Unhandled
     * keys, or keys blocked by the current state, fall through to super.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // KEYCODE_UNKNOWN goes straight to super.
            case 0:
                break;
            // Back is handled here only on TV. If confirmExit is set and the player is playing,
            // Back hides the controls and is consumed; otherwise finish is called and the event
            // still reaches super. Off TV, super alone handles Back.
            case 4:
                if (AppUtils.isTvDevice(this)) {
                    if (confirmExit) {
                        MediaPlayer player = mediaPlayer;
                        if (player != null && player.isPlayingNow()) {
                            this.playerView.hideControls();
                            return true;
                        }
                    }
                    finish();
                }
                break;
            // DPAD_CENTER, SPACE, ENTER, BUTTON_A, BUTTON_START and NUMPAD_ENTER toggle play/pause
            // unless input is locked.
            case 23:
            case 62:
            case 66:
            case 96:
            case 108:
            case 160: {
                MediaPlayer player = mediaPlayer;
                if (player != null && !inputLocked) {
                    if (player.isPlayingNow()) {
                        mediaPlayer.setPlayWhenReady(false);
                    } else {
                        mediaPlayer.setPlayWhenReady(true);
                    }
                    return true;
                }
                break;
            }
            // HEADSETHOOK and MEDIA_PLAY_PAUSE toggle playback even while inputLocked is true.
            case 79:
            case 85: {
                MediaPlayer player = mediaPlayer;
                if (player == null) {
                    break;
                }
                if (player.isPlayingNow()) {
                    mediaPlayer.setPlayWhenReady(false);
                } else {
                    mediaPlayer.setPlayWhenReady(true);
                }
                return true;
            }
            // MEDIA_REWIND and MEDIA_FAST_FORWARD move 10 seconds through seekBy, which clamps to
            // the media.
            case 89:
                if (!inputLocked && mediaPlayer != null) {
                    seekBy(-10000L);
                    return true;
                }
                break;
            case 90:
                if (!inputLocked && mediaPlayer != null) {
                    seekBy(10000L);
                    return true;
                }
                break;
            // DPAD_LEFT and BUTTON_L1 go to the previous item when there is one and otherwise
            // rewind 10 seconds. The right-hand keys below mirror this going forward.
            case 21:
            case 104:
                if (!inputLocked) {
                    MediaPlayer player = mediaPlayer;
                    if (player != null) {
                        if (player.hasPreviousMediaItem()) {
                            mediaPlayer.seekToPrevious();
                            return true;
                        }
                        seekBy(-10000L);
                        return true;
                    }
                }
                break;
            case 22:
            case 105:
                if (!inputLocked) {
                    MediaPlayer player = mediaPlayer;
                    if (player != null) {
                        if (player.hasNextMediaItem()) {
                            mediaPlayer.seekToNext();
                            return true;
                        }
                        seekBy(10000L);
                        return true;
                    }
                }
                break;
            // BUTTON_SELECT toggles playback. MEDIA_PLAY and MEDIA_PAUSE set the state outright,
            // so repeated presses never flip it.
            case 109:
            case 126:
            case 127: {
                MediaPlayer player = mediaPlayer;
                if (player == null) {
                    break;
                }
                if (keyCode == 127) {
                    player.setPlayWhenReady(false);
                    return true;
                }
                if (keyCode == 126) {
                    player.setPlayWhenReady(true);
                    return true;
                }
                if (player.isPlayingNow()) {
                    mediaPlayer.setPlayWhenReady(false);
                    return true;
                }
                mediaPlayer.setPlayWhenReady(true);
                return true;
            }
            // VOLUME_UP and VOLUME_DOWN. The hide runnable is cancelled first and reposted after
            // 800 ms, so the volume readout stays visible while keys are pressed.
            case 24:
            case 25: {
                boolean isUp = keyCode == 24;
                // firstPress is false on auto-repeat and also when there is no enhancer, so a held
                // key never raises the boost.
                boolean firstPress = event.getRepeatCount() == 0;
                this.playerView.removeCallbacks(this.playerView.hideRunnable);

                int currentVol = AppUtils.getVolumeLevel(this, false, audioManager);
                int maxVol = AppUtils.getVolumeLevel(this, true, audioManager);

                boolean hasSound = currentVol != 0;

                if (currentVol != maxVol) {
                    volumeStep = 0;
                }

                LoudnessEnhancer enhancer = loudnessEnhancer;
                if (enhancer == null) {
                    firstPress = false;
                }

                int step = volumeStep;

                // Volume sudah maksimal: tombol volume mengatur boost LoudnessEnhancer (0-10 langkah)
                if (currentVol == maxVol && (step != 0 || isUp)) {
                    if (firstPress && isUp && step < 10) {
                        volumeStep = step + 1;
                    } else if (!isUp && step > 0) {
                        volumeStep = step - 1;
                    }

                    if (enhancer != null) {
                        try {
                            // 200 millibels per step gives up to 2000 at step 10.
                            enhancer.setTargetGain(volumeStep * 200);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    this.playerView.setCustomErrorMessage(" " + (maxVol + volumeStep));
                } else {
                    // System path: the enhancer is disabled, then STREAM_MUSIC is raised or
                    // lowered one step with flag 8, FLAG_REMOVE_SOUND_AND_VIBRATE, so no system
                    // panel appears.
                    if (enhancer != null) {
                        try {
                            enhancer.setEnabled(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    audioManager.adjustStreamVolume(3, isUp ? 1 : -1, 8);
                    int newVol = AppUtils.getVolumeLevel(this, false, audioManager);
                    // Counts up presses that left the level unchanged; any change, or a down
                    // press, resets the count.
                    if (isUp && currentVol == newVol) {
                        this.playerView.volumeUpRepeats++;
                    } else {
                        this.playerView.volumeUpRepeats = 0;
                    }
                    // On the fifth unchanged up press in a row, unless the volume is fixed, the
                    // volume is raised again with flags 9, which adds FLAG_SHOW_UI to show the
                    // system panel. The readout is not updated, and hasSound keeps its value from
                    // before the press.
                    if (this.playerView.volumeUpRepeats > 4 && !AppUtils.isVolumeFixed(audioManager)) {
                        audioManager.adjustStreamVolume(3, 1, 9);
                    } else {
                        hasSound = newVol != 0;
                        this.playerView.setCustomErrorMessage(hasSound ? X_2.h(newVol, " ") : "");
                    }
                }

                this.playerView.setIconVolume(hasSound);
                // After either path, the enhancer is enabled only while volumeStep is above 0, and
                // the highlight follows the same test.
                AudioEffect audioEffect = loudnessEnhancer;
                if (audioEffect != null) {
                    try {
                        audioEffect.setEnabled(volumeStep > 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                this.playerView.setHighlight(volumeStep > 0);
                this.playerView.postDelayed(this.playerView.hideRunnable, 800L);
                return true;
            }
            default:
                if (!inputLocked) {
                    this.playerView.showControls();
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // Only the volume keys are consumed here. Releasing one reposts the hide runnable, so the
        // readout disappears 800 ms after the key is released.
        if (keyCode != 24 && keyCode != 25) {
            return super.onKeyUp(keyCode, event);
        }
        CustomPlayerView playerView = this.playerView;
        playerView.postDelayed(playerView.hideRunnable, 800L);
        return true;
    }

    /**
     * onPause and onStop pause playback, while onResume and onRestart resume it. Returning from a
     * stop therefore calls updatePlayback(true) twice, and both calls set playWhenReady to true.
     */
    @Override
    public final void onPause() {
        super.onPause();
        updatePlayback(false);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        updatePlayback(true);
    }

    @Override
    public final void onResume() {
        super.onResume();
        updatePlayback(true);
    }

    @Override
    public final void onStop() {
        super.onStop();
        updatePlayback(false);
    }
}
