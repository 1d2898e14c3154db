/*
 * Plays one channel on a landscape screen. onCreate reads the channel title and URL from the
 * launching intent, builds a player whose text-track selection follows the system caption
 * settings, and styles subtitles from the user's caption style. It then picks a media source from
 * the URL's inferred stream type and starts playback. The player is held both in a static field
 * and in a per-instance field. The static one is used by the static helpers seekBy and
 * setPlaybackEnabled and by the key handlers, and onDestroy clears it only when it still matches
 * this instance. Remote, gamepad, headset and media keys drive play/pause, seeking and item
 * skipping, plus a volume control that can add gain through a shared LoudnessEnhancer.
 */
package com.selrotra.br.activity.player;

import app.media.ApiClient;

import app.playback.DashDataSourceFactory;
import app.playback.PlaybackStateReporter;
import app.playback.CallbackDispatcher;

import collect.DefaultLoadControlProfile;

import app.player.listeners.PlayerEventHandler;
import app.player.listeners.LocalPlayerClickListener;
import app.player.listeners.LocalResizeClickListener;
import listeners.BatteryReceiver;

import builder.PlayerBuilder;

import androidx.media3.ui.CaptionStyleCompat;
import androidx.media3.ui.PlayerControlView;

import control.PlayerControls;

import base.BaseActivity;

import network.HttpDataSourceFactory;

import source.MediaSourceFactoryImpl;
import source.TrackSelectorFactory;
import androidx.media3.exoplayer.source.MediaSource;
import factory.FactoryProvider;

import config.AppConfig;

import trackselection.TextTrackParameters;
import trackselection.TrackSelectionHelper;
import track.TrackParametersUpdate;

import app.helpers.LoadingHelper;
import upstream.DataSourceConfig;

import utils.AppUtils;

import reporting.ReporterConfig;

import selection.TrackSelectorConfig;

import controls.BrightnessControl;
import controls.TimeBarResources;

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
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.rtsp.RtspMediaSource;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;
import androidx.media3.ui.SubtitleView;

import com.selrotra.br.R;
import com.selrotra.br.util.player.CustomPlayerView;
import B1.x_2;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import media.DrmConfiguration;
import media.LiveConfigBuilder;
import media.LiveConfiguration;
import media.LocalConfiguration;
import media.MediaMetadataDefaults;
import media.MediaItem;
import androidx.media3.common.MediaItem.RequestMetadata;
import media.ClippingConfiguration;
import media.DrmBuilder;
import media.ClippingBuilder;
import media.AudioAttributes;

import http.HttpOptions;
import http.ProgressListener;

import drm.DrmSessionManager;

import policy.LoadErrorPolicy;

import adapters.AdapterHelper;

import util.TimeUtils;
import com.google.common.base.Preconditions;

import app.playback2.MediaPlayer;
import engine.ConfigHolder;
import engine.PlaybackCallback;
import engine.MediaPlayerBuilder;

public class PlayerLocalActivity extends BaseActivity {

	/**
	 * Static so seekBy, setPlaybackEnabled and other classes can reach the player without an
	 * activity reference. Each onCreate of this screen overwrites it with its own new player.
	 */
	public static MediaPlayer mediaPlayer;
	/**
	 * The player this instance created. onDestroy releases this one and clears the static field
	 * only while it still points here, so destroying an older screen does not null out a newer
	 * screen's player.
	 */
	private MediaPlayer ownPlayer;
	/**
	 * Shared across instances. Each onCreate that sets up media releases the previous enhancer
	 * before binding a new one to its own player's audio session.
	 */
	public static LoudnessEnhancer loudnessEnhancer;
	/**
	 * Boost steps above the level reported by AppUtils.getVolume, kept between 0 and 10 by the
	 * volume key handler. Each step adds 200 to the enhancer's target gain.
	 */
	public static int volumeBoost = 0;
	/**
	 * Set in each onCreate. On TV there is no wake mode, no battery receiver and no zoom button,
	 * and the back key has its own handling.
	 */
	public static boolean isTelevision = false;
	/**
	 * Checked only on TV: when true and the player is playing, back hides the controller instead
	 * of leaving.
	 */
	public static boolean backPausesPlayback = false;
	/**
	 * When true, the enter-type play/pause keys, the seek keys, D-pad skipping and the default
	 * show-controller action are ignored. Headset, media play/pause, select, back and volume keys
	 * still act.
	 */
	public static boolean controlsLocked = false;
	public CustomPlayerView playerView;
	public ImageView backButton;
	public TextView titleView;
	public ProgressBar loadingBar;
	public BatteryReceiver batteryReceiver;
	public PlaybackStateReporter playbackReporter;
	public PlayerEventHandler eventHandler;
	public CountDownTimer sleepTimer;
	public AudioManager audioManager;
	public String channelTitle = "";
	public String channelUrl = "";
	public DataSourceConfig dataSourceConfig;
	public HttpDataSourceFactory httpFactory;
	public w_2 userAgentSource;
	public ApiClient apiClient;
	public long timeoutMillis;

	@Override
	public final int getLayoutResId() {
		return R.layout.activity_player_local;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		AppUtils.setupLanguage(this);
		AppUtils.setupWindow(this);
		AppUtils.setupScreen(this);
		AppUtils.setupSystemUi(this);

		isTelevision = AppUtils.isTelevision(this);

		userAgentSource = new w_2(this);
		// The cast to long applies before the multiplications, so the product is computed in 64
		// bits; for example 5 minutes gives 5 * 60 * 1000 = 300000.
		timeoutMillis = (long) (AppConfig.timeoutMinutes) * 60L * 1000L;

		// Get channel data from intent
		Intent intent = getIntent();
		// Playback starts further down only when both extras are non-empty; otherwise a toast is
		// shown instead.
		channelTitle = intent.getStringExtra("channel_title");
		channelUrl = intent.getStringExtra("channel_url");

		apiClient = new ApiClient(this, 7);

		// Initialize views
		loadingBar = findViewById(R.id.PlayerActivityLocalLoadingBar);
		titleView = findViewById(R.id.PlayerActivityLocalTitle);

		// Initialize data source
		dataSourceConfig = new PlayerBuilder(this).build();
		// Must run after userAgentSource and dataSourceConfig are assigned, because
		// createHttpFactory reads both.
		httpFactory = createHttpFactory(true);

		TrackSelectorConfig parameters = AppUtils.getTrackSelectorConfig();
		ConfigHolder configHolder = AppUtils.createConfigHolder(this);
		TrackSelectionHelper trackSelectorHelper = new TrackSelectionHelper(this);

		// Adjust text tracks when system captions are disabled
		CaptioningManager captioningManager = (CaptioningManager) getSystemService(Context.CAPTIONING_SERVICE);
		if (!captioningManager.isEnabled()) {
			TextTrackParameters textTrackParameters = trackSelectorHelper.buildUponParameters();
			textTrackParameters.ignoredTextSelectionFlags = 1;
			trackSelectorHelper.setParameters(new TrackParametersUpdate(textTrackParameters));
		}

		// Apply preferred caption language if available, as a 3-letter ISO code.
		Locale preferredLocale = captioningManager.getLocale();
		if (preferredLocale != null) {
			TextTrackParameters textTrackParameters = trackSelectorHelper.buildUponParameters();
			// For example, an English locale yields "eng".
			textTrackParameters.setPreferredTextLanguage(preferredLocale.getISO3Language());
			trackSelectorHelper.setParameters(new TrackParametersUpdate(textTrackParameters));
		}


		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

		FactoryProvider renderFactoryProvider = new FactoryProvider(3, configHolder);

		// Instantiate a MediaPlayer
		PlaybackCallback playbackCallback = new PlaybackCallback(this, 0);
		MediaPlayerBuilder playerBuilder = new MediaPlayerBuilder(this, renderFactoryProvider, playbackCallback);

		// Set track selector and media source factory on the builder
		Preconditions.checkState(!playerBuilder.built);
		playerBuilder.trackSelectorProvider = new FactoryProvider(1, trackSelectorHelper);
		TrackSelectorFactory trackSelectorFactory = new TrackSelectorFactory(this, parameters);
		Preconditions.checkState(!playerBuilder.built);
		playerBuilder.mediaSourceFactoryProvider = new FactoryProvider(2, trackSelectorFactory);
		Preconditions.checkState(!playerBuilder.built);
		playerBuilder.built = true;

		mediaPlayer = new MediaPlayer(playerBuilder);
		// Kept separately so onDestroy can tell whether the static field still refers to this
		// instance's player.
		ownPlayer = mediaPlayer;

		// Apply audio attributes
		AudioAttributes audioAttributes = new AudioAttributes(3, 0, 1, 1, 0);
		mediaPlayer.setAudioAttributes(audioAttributes, true);

		// Wake mode is requested only when not running on a TV.
		mediaPlayer.setWakeMode(!isTelevision);

		// Release a previous session reporter
		if (playbackReporter != null) {
			playbackReporter.release();
		}

		// If the reporter constructor throws IllegalStateException, the error is logged and
		// playbackReporter keeps its previous value; onDestroy only releases it when it is
		// non-null.
		try {
			AdapterHelper eventCallback = new AdapterHelper(2, new ProgressListener(this));
			playbackReporter = new PlaybackStateReporter(this, mediaPlayer, DefaultLoadControlProfile.EMPTY, new ReporterConfig(2), eventCallback);
		}
		catch (IllegalStateException e) {
			e.printStackTrace();
		}
		LoadingHelper loadingHelper = new LoadingHelper(this);

		// Only the ui_player_subtitle key is read here; it decides whether the subtitle button
		// shows and defaults to true.
		SharedPreferences sharedPref = getSharedPreferences("streambox_sph", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();

		playerView = (CustomPlayerView) findViewById(R.id.PlayerActivityLocalView);

		// Attach player
		playerView.setPlayer(mediaPlayer);

		// Configure player view
		playerView.setShowVrButton(false);
		playerView.setShowSubtitleButton(sharedPref.getBoolean("ui_player_subtitle", true));
		playerView.setShowFastForwardButton(true);
		playerView.setShowRewindButton(true);
		playerView.setShowNextButton(false);
		playerView.setShowPreviousButton(false);
		playerView.setShowShuffleButton(false);
		playerView.setControllerHideOnTouch(false);
		playerView.setControllerAutoShow(true);

		playerView.setBrightnessControl(new BrightnessControl(this));
		playerView.setControllerVisibilityListener(new x_2( 8, this));
		// Replace the controller's private resources object via reflection
		try {
			PlayerControlView playerControl = (PlayerControlView) playerView.findViewById(androidx.media3.ui.R.id.exo_controller);
			TimeBarResources captionResource = new TimeBarResources(getResources());
			Field privateField = PlayerControlView.class.getDeclaredField("K");
			privateField.setAccessible(true);
			privateField.set(playerControl, captionResource);
		}
		catch (NoSuchFieldException | IllegalAccessException e) {
			e.printStackTrace();
		}
		// caption style
		try {
			CaptioningManager.CaptionStyle captionStyle = null;
			CaptioningManager textCaptionManager = (CaptioningManager) getSystemService(Context.CAPTIONING_SERVICE);
			SubtitleView textSubtitleView;
			textSubtitleView = playerView.getSubtitleView();
			boolean navigationBarHidden = AppUtils.isNavigationBarHidden(this);
			// The system caption font scale is adjusted by AppUtils depending on whether the
			// device is a TV or the navigation bar is hidden, and it later sizes the subtitle
			// text.
			float fontScale = AppUtils.adjustFontScale(
				captioningManager.getFontScale(),
				isTelevision || navigationBarHidden
			);
			// Styling is skipped entirely when the player view has no subtitle view.
			if ( textSubtitleView != null ) {
				captionStyle = textCaptionManager.getUserStyle();
				CaptionStyleCompat subtitleStyle = CaptionStyleCompat.createFromCaptionStyle(captionStyle);

				// Each attribute comes from the user's caption style only when that style sets it.
				// Otherwise a fixed default is used: foreground -1, background 0, window 0, edge
				// type 1, edge color -16777216.
				int foregroundColor = captionStyle.hasForegroundColor() ? subtitleStyle.foregroundColor : -1;
				int backgroundColor = captionStyle.hasBackgroundColor() ? subtitleStyle.backgroundColor : 0;
				int windowColor = captionStyle.hasWindowColor() ? subtitleStyle.windowColor : 0;
				int edgeType = captionStyle.hasEdgeType() ? subtitleStyle.edgeType : 1;
				int edgeColor = captionStyle.hasEdgeColor() ? subtitleStyle.edgeColor : -16777216;
				Typeface typeface = subtitleStyle.typeface;
				// Falls back to Typeface.DEFAULT when the user style gives no typeface, and always
				// requests the NORMAL style.
				Typeface userTypeface = Typeface.create(typeface == null ? Typeface.DEFAULT : typeface, Typeface.NORMAL);
				CaptionStyleCompat  config = new CaptionStyleCompat(
					foregroundColor,
					backgroundColor,
					windowColor,
					edgeType,
					edgeColor,
					userTypeface
				);
				textSubtitleView.setStyle(config);
				// Styling embedded in the subtitle stream is turned off, so the user-derived style
				// set above is what appears.
				textSubtitleView.setApplyEmbeddedStyles(false);
				textSubtitleView.setBottomPaddingFraction(0.05333333f);
				textSubtitleView.setFractionalTextSize(AppUtils.getSubtitleTextSize(this, fontScale));
			}
		}
		catch (Exception e ){
			e.printStackTrace();
		}
		//end caption styling

		if (AppUtils.isNetworkAvailable(this)) {
			if (!channelTitle.isEmpty() && !channelUrl.isEmpty()) {
				// Set channel title
				titleView.setText(channelTitle);

				// Create media item
				Uri titleUri = Uri.parse(channelUrl);
				// The returned int selects the branch of the switch below; values 4 and any value
				// outside 0 to 3 both end in MediaSourceFactoryImpl.
				int type = TimeUtils.inferContentType(titleUri);
				ClippingBuilder clippingBuilder = new ClippingBuilder();
				DrmBuilder drmBuilder = new DrmBuilder();
				List list = Collections.EMPTY_LIST;
				DefaultLoadControlProfile subtitleConfigurations = DefaultLoadControlProfile.EMPTY;
				LiveConfigBuilder liveConfigBuilder = new LiveConfigBuilder();
				RequestMetadata requestMetadata = RequestMetadata.EMPTY;
				// checkState rejects a license URI given without a DRM scheme. A DrmConfiguration
				// is built only when a scheme is present; otherwise null is passed.
				Preconditions.checkState(drmBuilder.licenseUri == null || drmBuilder.scheme != null);
				LocalConfiguration localConfiguration = new LocalConfiguration(titleUri, null,
					drmBuilder.scheme != null ? new DrmConfiguration(drmBuilder) : null, null, list, null,
					subtitleConfigurations, -9223372036854775807L);
				// The item has an empty id; toMediaItem() converts it into the form the library
				// media source factories accept.
				MediaItem mediaItem = new MediaItem("", new ClippingConfiguration(clippingBuilder), localConfiguration,
					new LiveConfiguration(liveConfigBuilder), MediaMetadataDefaults.EMPTY, requestMetadata);
				MediaSource mediaSourceProvider;
				switch (type) {
					case 0: // DASH
						DashDataSourceFactory dashDs = new DashDataSourceFactory( httpFactory);
						// In the library's two-argument factory, the first factory loads segments
						// and the second loads the manifest. The manifest factory here comes from
						// createHttpFactory(false), so it carries no DataSourceConfig listener.
						mediaSourceProvider = new DashMediaSource.Factory(dashDs, createHttpFactory(false)).createMediaSource(mediaItem.toMediaItem());
						break;
					case 1: { // SmoothStreaming
						ApiClient ssDs = new ApiClient( httpFactory);
						mediaSourceProvider = new SsMediaSource.Factory(ssDs, createHttpFactory(false)).createMediaSource(mediaItem.toMediaItem());
						break;
					}
					case 2: // HLS
						HlsMediaSource.Factory hlsF = new HlsMediaSource.Factory( httpFactory);
						mediaSourceProvider = hlsF.createMediaSource( mediaItem.toMediaItem());
						break;
					case 3: // RTSP
						// The RTSP source is given no HTTP factory, so the headers and timeouts
						// from createHttpFactory do not apply to it.
						RtspMediaSource.Factory rtspF = new RtspMediaSource.Factory();
						mediaSourceProvider = rtspF.createMediaSource( mediaItem.toMediaItem());
						break;
					case 4: { // other
						TrackSelectorConfig extractorConfig = new TrackSelectorConfig();
						CallbackDispatcher extractorFactory = new CallbackDispatcher( 24, extractorConfig);
						HttpDataSourceFactory drmProvider = new HttpDataSourceFactory( 27);
						LoadErrorPolicy loadErrorPolicy = new LoadErrorPolicy( 13);
						DrmSessionManager drmSessionManager = drmProvider.getDrmSessionManager(mediaItem);
						// Case 4 takes its DRM session manager from a newly built
						// HttpDataSourceFactory, while the default case derives one from the
						// item's DRM configuration.
						mediaSourceProvider = new MediaSourceFactoryImpl(mediaItem, httpFactory, extractorFactory, drmSessionManager, loadErrorPolicy, 1024 * 1024);
						break;
					}
					default: {
						TrackSelectorConfig extractorConfig = new TrackSelectorConfig();
						CallbackDispatcher extractorFactory = new CallbackDispatcher( 24, extractorConfig);
						Object drmLock = new Object();
						LoadErrorPolicy loadErrorPolicy = new LoadErrorPolicy( 13);
						// With no DRM configuration on the item, DrmSessionManager.UNSUPPORTED is
						// used; otherwise HttpDataSourceFactory.createDrmSessionManager builds
						// one.
						DrmConfiguration drmConfiguration = mediaItem.localConfiguration.drmConfiguration;
						DrmSessionManager drmSessionManager;
						if (drmConfiguration == null) {
							drmSessionManager = DrmSessionManager.UNSUPPORTED;
						} else {
							synchronized (drmLock) {
								if (!drmConfiguration.equals(null)) {
									drmSessionManager = HttpDataSourceFactory.createDrmSessionManager(drmConfiguration);
								} else {
									drmSessionManager = null;
								}
							}
						}
						mediaSourceProvider = new MediaSourceFactoryImpl(mediaItem, httpFactory, extractorFactory, drmSessionManager, loadErrorPolicy, 1024*1024);
					}
				}

				// Set media source
				mediaPlayer.setMediaSource(mediaSourceProvider);

				// loudness enhancer
				try {
					// The enhancer is bound to this player's audio session id, so a new one is
					// made for each new player. A failure is logged and leaves the static field
					// unchanged.
					if (loudnessEnhancer != null) {
						loudnessEnhancer.release();
					}
					loudnessEnhancer = new LoudnessEnhancer(mediaPlayer.getAudioSessionId());
				}
				catch (Exception e) {
					e.printStackTrace();
				}
				// Announces this player's audio session so system or third-party equalizers can
				// attach; onDestroy sends the matching close.
				sendAudioEffectBroadcast(true);

				// Prepare and play media
				mediaPlayer.prepare();
				mediaPlayer.setPlayWhenReady(true);
			} else {
				Toast.makeText(this, getString(R.string.player_error_no_channel_data), Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(this, getString(R.string.player_error_internet_unavailable), Toast.LENGTH_SHORT).show();
		}

		// listener
		eventHandler = new PlayerEventHandler(this, 3);
		mediaPlayer.addListener(eventHandler);

		// Set up back button
		backButton = findViewById(R.id.PlayerActivityLocalBack);
		backButton.setOnClickListener(backClickListener);

		// Initialize battery receiver
		ImageView playerBatteryIcon = (ImageView) findViewById(R.id.PlayerBatteryIcon);
		// Registered only off TV; onDestroy unregisters it only when it is non-null. On TV the
		// icon is made INVISIBLE, so it still keeps its layout space.
		if (!isTelevision) {
			batteryReceiver = new BatteryReceiver(playerBatteryIcon, 3);
			IntentFilter batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
			registerReceiver(batteryReceiver, batteryFilter);
		} else {
			playerBatteryIcon.setVisibility(View.INVISIBLE);
		}

		// Set up resize buttons
		View resizeFitButton = findViewById(R.id.PlayerActivityLocalResizeFit);
		// Both resize buttons use LocalPlayerClickListener, differing only by the int passed along
		// with the activity.
		resizeFitButton.setOnClickListener(new LocalPlayerClickListener(this, 0));

		View resizeZoomButton = findViewById(R.id.PlayerActivityLocalResizeZoom);
		resizeZoomButton.setOnClickListener(new LocalPlayerClickListener(this, 1));

		// Hide the zoom button on TV
		if (isTelevision) {
			resizeZoomButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Static so other classes can toggle the bar given the activity; it needs onCreate to have run
	 * so loadingBar is set. GONE also frees the bar's layout space.
	 */
	public static void setLoadingVisible(PlayerLocalActivity activity, boolean visible) {
		if (visible) {
			activity.loadingBar.setVisibility(View.VISIBLE);
		} else {
			activity.loadingBar.setVisibility(View.GONE);
		}
	}

	/**
	 * Created during construction, before onCreate, so they receive the activity before any of its
	 * views exist; backClickListener is the one attached to the back button.
	 */
	public final LocalResizeClickListener backClickListener = new LocalResizeClickListener(this,0);
	public final LocalResizeClickListener fitClickListener = new LocalResizeClickListener(this,2);
	public final LocalResizeClickListener zoomClickListener = new LocalResizeClickListener(this,1);

	@Override
	public final void onDestroy() {

		super.onDestroy();

		// Cancelled first so its callbacks cannot run after the screen is gone.
		if (sleepTimer != null) {
			sleepTimer.cancel();
		}

		// One try covers every step, so an exception is logged and the remaining steps are
		// skipped. The order is: receiver, audio-effect close, reporter, then listener removal,
		// stop and release of the player.
		try {
			if (batteryReceiver != null) {
				unregisterReceiver(batteryReceiver);
			}
			// Release and remove session
			if (ownPlayer != null) {
				// The close broadcast reads the static player's session id, so it is sent only
				// while the static field still holds this instance's player.
				if (mediaPlayer == ownPlayer) {
					sendAudioEffectBroadcast(false);
				}

				if (playbackReporter != null) {
					playbackReporter.release();
				}
				// Release media player
				ownPlayer.removeListener(eventHandler);
				ownPlayer.stop();
				ownPlayer.release();
				// mediaPlayer is static. Clearing it makes seekBy, setPlaybackEnabled and the key
				// handlers no-ops once the activity is gone, unless a newer screen holds another.
				if (mediaPlayer == ownPlayer) {
					mediaPlayer = null;
				}
				ownPlayer = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the key; every break ends at the super.onKeyDown call at the
		// bottom.
		switch (keyCode) {
			case KeyEvent.KEYCODE_UNKNOWN:
				return super.onKeyDown(keyCode, event);
			case KeyEvent.KEYCODE_SPACE:
			case KeyEvent.KEYCODE_ENTER:
			case KeyEvent.KEYCODE_BUTTON_A:
			case KeyEvent.KEYCODE_NUMPAD_ENTER:
			case KeyEvent.KEYCODE_BUTTON_START:
			case KeyEvent.KEYCODE_DPAD_CENTER: {
				// Handle play/pause
				PlayerControls player = mediaPlayer;
				if (player != null && !controlsLocked) {
					if (player.isPlaying()) {
						mediaPlayer.setPlayWhenReady( false );
					} else {
						mediaPlayer.setPlayWhenReady( true );
					}
					return true;
				}
				break;
			}

			case KeyEvent.KEYCODE_BACK:
				// On TV, back either hides the controller while playing (when backPausesPlayback
				// is set) or finishes the activity. On other devices it goes straight to the
				// default handling.
				if (AppUtils.isTelevision(this)) {
					if (backPausesPlayback) {
						PlayerControls player = mediaPlayer;
						if (player != null && player.isPlaying()) {
							playerView.hideController();
							return true;
						}
					}
					finish();
				}

				return super.onKeyDown(keyCode, event);
			case KeyEvent.KEYCODE_HEADSETHOOK:
			// These toggle even while controls are locked; with no player the key goes to the
			// default handling.
			case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE: {
				// Handle play/pause from headset or media keys
				PlayerControls player = mediaPlayer;
				if (player == null) {
					return super.onKeyDown(keyCode, event);
				}
				if (  player.isPlaying()) {
					mediaPlayer.setPlayWhenReady( false );
				} else {
					mediaPlayer.setPlayWhenReady( true );
				}
				return true;
			}
			case KeyEvent.KEYCODE_VOLUME_UP:
			case KeyEvent.KEYCODE_VOLUME_DOWN:
				boolean highlight;
				boolean areControlsIgnored;

				// Handle volume (+/-), boosting past the maximum with the loudness enhancer
				highlight = (keyCode == KeyEvent.KEYCODE_VOLUME_UP) ;
				// Only the first event of a held key (repeat count 0) may raise the boost, and
				// never without an enhancer, so holding volume up adds at most one step per press.
				areControlsIgnored = event.getRepeatCount() == 0;
				// Removing the pending hide first makes each press restart the 800 ms countdown
				// posted at the end.
				playerView.removeCallbacks(playerView.hideVolumeRunnable);

				int volumeMin = AppUtils.getVolume(this, false, audioManager);
				int volumeMax = AppUtils.getVolume(this, true, audioManager);
				boolean isMuted = volumeMin != 0;
				// Whenever the two AppUtils readings differ, any boost is dropped to 0, so a later
				// boost starts again from zero.
				if (volumeMin != volumeMax) {
					volumeBoost = 0;
				}
				LoudnessEnhancer enhancer = loudnessEnhancer;
				if (enhancer == null) {
					areControlsIgnored = false;
				}

				// The boost branch runs when the readings are equal and either a boost is active
				// or the key is volume up. Example: readings 15 and 15 with boost 2; a new up
				// press gives boost 3, target gain 600 and the label " 18". A down press then
				// returns to boost 2 and gain 400.
				if (volumeMin == volumeMax && (volumeBoost != 0 || highlight)) {
					if (areControlsIgnored && highlight && volumeBoost < 10) {
						volumeBoost++;
					} else if (!highlight && volumeBoost > 0) {
						volumeBoost--;
					}
					if (enhancer != null) {
						try {
							enhancer.setTargetGain(volumeBoost * 200);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					playerView.setCustomErrorMessage(" " + (volumeMax + volumeBoost));
				} else {
					if (enhancer != null) {
						try {
							enhancer.setEnabled(false);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					// The system stream moves one step without sound or vibration and is read
					// again; the enhancer was switched off just before.
					audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, (highlight) ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
					int tmp = AppUtils.getVolume(this, false, audioManager);
					// Consecutive up presses that leave the reading unchanged are counted. From
					// the fifth such press (count above 4), if the volume is not fixed, another
					// raise is sent with the system UI shown. Otherwise the label shows the new
					// reading followed by a space, or nothing when it is 0.
					if (highlight && volumeMin == tmp) {
						playerView.volumeUpPressCount++;
					} else {
						playerView.volumeUpPressCount = 0;
					}
					if (playerView.volumeUpPressCount > 4 && !AppUtils.isVolumeFixed(audioManager)) {
						audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
					} else {
						isMuted = tmp != 0;
						playerView.setCustomErrorMessage((isMuted) ? tmp + " " : "");
					}
				}
				// At this point isMuted holds whether the last reading used above was non-zero.
				playerView.setIconVolume(isMuted);
				if (loudnessEnhancer != null) {
					try {
						// The enhancer is enabled only while volumeBoost > 0. The system-volume
						// branch is reached only with volumeBoost at 0, so after that branch it
						// stays disabled.
						loudnessEnhancer.setEnabled(volumeBoost > 0);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				playerView.setHighlight((volumeBoost > 0));
				playerView.postDelayed(this.playerView.hideVolumeRunnable, 800L);
				return true;
			case KeyEvent.KEYCODE_MEDIA_REWIND:
				if (!controlsLocked && mediaPlayer != null) {
					// Steps back by SEEK_INCREMENT_MS through seekBy, which clamps the target.
					seekBy(-SEEK_INCREMENT_MS);
					return true;
				}
				break;
			case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
				if (!controlsLocked && mediaPlayer != null) {
					seekBy(SEEK_INCREMENT_MS);
					return true;
				}
				break;
			case KeyEvent.KEYCODE_DPAD_RIGHT:
			case KeyEvent.KEYCODE_BUTTON_R2:
				// Handle skip/seek forward
				if (!controlsLocked) {
					PlayerControls player = mediaPlayer;
					if (player != null) {
						if (player.hasNextItem()) {
							mediaPlayer.seekToNextItem();
							return true;
						}
						seekBy(SEEK_INCREMENT_MS);
						return true;
					}
				}
				break;
			case KeyEvent.KEYCODE_DPAD_LEFT:
			case KeyEvent.KEYCODE_BUTTON_L2:
				// Handle skip/seek rewind
				if (!controlsLocked) {
					PlayerControls player = mediaPlayer;
					if (player != null) {
						if (player.hasPreviousItem()) {
							mediaPlayer.seekToPreviousItem();
							return true;
						}
						seekBy(-SEEK_INCREMENT_MS);
						return true;
					}
				}
				break;
			case KeyEvent.KEYCODE_BUTTON_SELECT:
			case KeyEvent.KEYCODE_MEDIA_PLAY:
			case KeyEvent.KEYCODE_MEDIA_PAUSE: {
				MediaPlayer player = mediaPlayer;
				if (player == null) {
					break;
				}
				// MEDIA_PAUSE and MEDIA_PLAY set the state directly, so repeating them does not
				// flip it, while BUTTON_SELECT toggles. None of them checks controlsLocked.
				if (keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
					player.setPlayWhenReady( false );
					return true;
				}
				if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
					player.setPlayWhenReady( true );
					return true;
				}
				if (player.isPlaying()) {
					mediaPlayer.setPlayWhenReady( false );
					return true;
				}
				mediaPlayer.setPlayWhenReady( true );
				return true;
			}
			default:
				// Any other key shows the controller and is consumed while unlocked, so it never
				// reaches super.
				if (!controlsLocked) {
					playerView.showController();
					return true;
				}
				break;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public final boolean onKeyUp(int keyCode, KeyEvent event) {
		// Releasing a volume key reposts the 800 ms hide of the volume display; all other key
		// releases go to the default handling.
		if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			playerView.postDelayed(playerView.hideVolumeRunnable, 800L);
		} else {
			return super.onKeyUp(keyCode, event);
		}
		return true;
	}

	/**
	 * Shared by the media rewind/fast-forward keys and the D-pad and shoulder-button seeks.
	 */
	private static final long SEEK_INCREMENT_MS = 10000; // 10 seconds

	/**
	 * Seeks the currently playing stream by the given delta, clamped between
	 * zero and the stream's duration.
	 */
	public static void seekBy(long deltaMs) {
		// Any exception from the player is logged and that seek is dropped.
		try {
			MediaPlayer player = mediaPlayer;
			if (player != null) {

				// The target is clamped to the range 0 to duration, or only below at 0 when the
				// duration is unknown. For example, position 4000 with delta -10000 gives 0, and
				// position 95000 with delta 10000 in a 100000 ms stream gives 100000.
				long duration = player.getDuration();
				long targetPosition = Math.max(0L, duration < 0L ? player.getCurrentPosition() + deltaMs : Math.min(player.getCurrentPosition() + deltaMs, duration));
				player.seekTo(targetPosition);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Enabling always sets playWhenReady and refreshes the state. Disabling does so only when
	 * playWhenReady is currently true, so a second pause call changes nothing.
	 */
	public static void setPlaybackEnabled(boolean enabled) {
		try {
			if (mediaPlayer != null) {
				if ( enabled  ) {
					mediaPlayer.setPlayWhenReady( true );
					mediaPlayer.updatePlaybackState();
				} else if ( mediaPlayer.getPlayWhenReady()) {
					mediaPlayer.setPlayWhenReady( false );
					mediaPlayer.updatePlaybackState();
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onPause() {
		super.onPause();
		setPlaybackEnabled(false);
	}

	@Override
	public final void onStop() {
		super.onStop();
		setPlaybackEnabled(false);
	}

	@Override
	public final void onRestart() {
		super.onRestart();
		setPlaybackEnabled(true);
	}

	@Override
	public final void onResume() {

		super.onResume();
		setPlaybackEnabled(true);
	}

	/**
	 * Needs userAgentSource, and for true also dataSourceConfig, to be set by onCreate. True
	 * passes dataSourceConfig both to the factory and as the options listener; false passes null
	 * to both.
	 */
	public final HttpDataSourceFactory createHttpFactory(boolean isDataSource) {

		DataSourceConfig config = isDataSource ? dataSourceConfig : null;

		String userAgent = userAgentSource.p();
		// A missing or blank user agent is replaced by a browser-style string with the device's
		// Android release; for example, release 14 gives "Mozilla/5.0 (Linux; Android 14) ...".
		if (userAgent == null || userAgent.trim().isEmpty()) {
			userAgent = "Mozilla/5.0 (Linux; Android " + Build.VERSION.RELEASE +
				") AppleWebKit/537.36 (KHTML, like Gecko) Chrome/124.0.0.0 Mobile Safari/537.36 ExoPlayer";
		}

		Map<String, String> headers = new HashMap<>();
		headers.put("User-Agent", userAgent);
		headers.put("Accept", "*/*");
		// Identity encoding asks servers not to compress the response, and Icy-Metadata: 1 asks
		// Shoutcast/Icecast-style servers to interleave stream metadata.
		headers.put("Accept-Encoding", "identity");
		headers.put("Connection", "Keep-Alive");
		headers.put("Icy-Metadata", "1");

		HttpOptions options = new HttpOptions();
		options.setDefaultRequestProperties(headers);
		// Connect and read each time out after 30 seconds, and redirects between http and https
		// are followed.
		options.connectTimeoutMs = 30_000;
		options.readTimeoutMs = 30_000;
		options.allowCrossProtocolRedirects = true;
		options.listener = config;

		return new HttpDataSourceFactory(this, config, options);
	}

	/**
	 * Uses the static player's session id, so mediaPlayer must be set. The content type is added
	 * only when opening, and a SecurityException from sending is logged.
	 */
	public final void sendAudioEffectBroadcast(boolean open) {
		Intent intent = new Intent(
			open ? AudioEffect.ACTION_OPEN_AUDIO_EFFECT_CONTROL_SESSION
				: AudioEffect.ACTION_CLOSE_AUDIO_EFFECT_CONTROL_SESSION
		);
		intent.putExtra(AudioEffect.EXTRA_AUDIO_SESSION, mediaPlayer.getAudioSessionId());
		intent.putExtra(AudioEffect.EXTRA_PACKAGE_NAME, getPackageName());
		if (open) {
			intent.putExtra(AudioEffect.EXTRA_CONTENT_TYPE, AudioEffect.CONTENT_TYPE_MOVIE);
		}
		try {
			sendBroadcast(intent);
		}
		catch (SecurityException e) {
			e.printStackTrace();
		}
	}
}
