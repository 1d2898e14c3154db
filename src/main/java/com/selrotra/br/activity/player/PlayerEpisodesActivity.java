/*
 * Builds one media player per screen, keeps it in the static player field, and streams the current
 * entry of AppConfig.episodes by a URL made in startStream. playNextEpisode saves the current
 * episode's position, moves the shared index on, and restarts the stream from the new episode's
 * saved position. Key presses first pass a TV Back check and then go to this screen's
 * PlayerHelper. The lifecycle callbacks pause and resume playback and attach the cast listener
 * between onStart and onStop. onDestroy releases only the player this screen built.
 */
package com.selrotra.br.activity.player;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.audiofx.LoudnessEnhancer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.media.session.EpisodeControlsHolder;
import android.support.v4.media.session.w_2;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

import com.selrotra.br.R;
import com.selrotra.br.util.player.CustomPlayerView;

import java.util.Collections;

import app.media.ApiClient;
import app.playback2.MediaPlayer;
import app.versioning.MultiTypeHolder;
import app.player.listeners.EpisodeControlsListener;
import app.player.listeners.PlayerButtonListener;
import app.player.listeners.PlayerEventHandler;
import base.BaseActivity;
import cast.CastSession;
import config.AppConfig;
import controls.BrightnessControl;
import database.AccountDatabase;
import listeners.BatteryReceiver;
import models.EpgEntry;
import remote.ExoPlayerWrapper;
import session.SessionManager;
import utils.AppUtils;

/**
 * Plays the episodes in AppConfig.episodes from AppConfig.currentEpisodeIndex, each from the
 * position saved under "epi_seek"; the list button opens the episode list, the next button plays
 * the next episode, and with is_autoplay_epg the next one starts when an episode ends.
 */
public class PlayerEpisodesActivity extends BaseActivity {
    /**
     * Public and static, so another episode screen created later overwrites it; ownPlayer keeps
     * the player this screen built, so that onDestroy releases that player and not someone else's.
     */
    public static MediaPlayer player;
    private MediaPlayer ownPlayer;
    /**
     * Replaced on every startStream, which releases the previous one first; null when the effect
     * could not be made, and the volume boost then does nothing.
     */
    public static LoudnessEnhancer loudnessEnhancer;
    public static boolean isTv;
    /**
     * Read by onKeyDown: on TV, while this is true and playback runs, Back hides the controller
     * instead of leaving the screen.
     */
    public static boolean controlsVisible;
    /**
     * Passed to PlayerHelper.onKeyDown as its controllerShown argument: while true, the D-pad and
     * select keys are left to the views.
     */
    public static boolean seekDisabled;

    public int retryCount = 0;
    public int zoomMode = 0;
    /**
     * Minutes to milliseconds, for example 30 minutes gives 1,800,000 ms.
     */
    public long timeoutMillis;
    public CountDownTimer sleepTimer;
    public ProgressBar loadingBar;
    public TextView titleView;
    public CustomPlayerView playerView;
    public View playlistButton;
    public EpisodeControlsHolder dialogHolder;
    public AccountDatabase database;
    public ApiClient apiClient;
    public w_2 settings;
    public AudioManager audioManager;
    public PlayerEventHandler eventHandler;
    public BatteryReceiver batteryReceiver;
    /**
     * Set only by startStream, so it stays null until a stream has started, and onCastConnected
     * then does nothing.
     */
    public String currentUrl;
    /**
     * Created on the first cast connection and reused for later ones.
     */
    public ExoPlayerWrapper castPlayer;
    // No case of MultiTypeHolder reads kind 3; its cast session callbacks serve this player.
    public final MultiTypeHolder sessionListener = new MultiTypeHolder(3, this);
    /**
     * One instance per screen, because it keeps the volume boost step from one key press to the
     * next.
     */
    public final PlayerHelper keys = new PlayerHelper();

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_player_episodes;
    }

    /**
     * settings and database are made before the player because buildPlayer reads settings and the
     * first startStream reads the saved position from database.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.setupWindow(this);
        isTv = AppUtils.isTvDevice(this);
        timeoutMillis = AppConfig.timeoutMinutes * 60000L;
        apiClient = new ApiClient(this, 7);
        settings = new w_2(this);
        database = new AccountDatabase(this);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        loadingBar = findViewById(R.id.progress_bar);
        titleView = findViewById(R.id.player_title);
        playlistButton = findViewById(R.id.episode_list);
        EpisodeControlsListener controlsListener = new EpisodeControlsListener(this);
        dialogHolder = new EpisodeControlsHolder(this, controlsListener);

        player = PlayerHelper.buildPlayer(this, settings, isTv);
        // Kept apart from the static field so that onDestroy can tell whether a newer screen has
        // replaced it.
        ownPlayer = player;
        playerView = findViewById(R.id.player_view);
        playerView.setPlayer(player);
        playerView.setShowNextButton(false);
        playerView.setShowPreviousButton(false);
        playerView.setControllerHideOnTouch(false);
        playerView.setControllerAutoShow(true);
        playerView.setBrightnessControl(new BrightnessControl(this));
        playerView.setControllerVisibilityListener(controlsListener);
        PlayerHelper.styleSubtitles(this, playerView);
        // Kept in a field so onDestroy removes this same listener from the player.
        eventHandler = new PlayerEventHandler(this, 1);
        player.addListener(eventHandler);

        // All five buttons share PlayerButtonListener, told apart only by the number passed with
        // this activity.
        findViewById(R.id.episode_next).setOnClickListener(new PlayerButtonListener(this, 0));
        findViewById(R.id.episode_back).setOnClickListener(new PlayerButtonListener(this, 1));
        findViewById(R.id.episode_resize).setOnClickListener(new PlayerButtonListener(this, 2));
        playlistButton.setOnClickListener(new PlayerButtonListener(this, 3));
        findViewById(R.id.episode_info).setOnClickListener(new PlayerButtonListener(this, 4));
        // On TV the on-screen back button is removed, and the remote's Back key goes through
        // onKeyDown.
        if (isTv) {
            findViewById(R.id.episode_back).setVisibility(View.GONE);
        }
        ImageView batteryIcon = findViewById(R.id.episode_battery);
        // The receiver is registered only off TV; onDestroy unregisters it only when it is
        // non-null, so each register has exactly one matching unregister.
        if (!isTv) {
            batteryReceiver = new BatteryReceiver(batteryIcon, 1);
            registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        } else {
            batteryIcon.setVisibility(View.INVISIBLE);
        }
        // AppConfig.currentEpisodeIndex must already point inside AppConfig.episodes; get throws
        // for an index out of range.
        EpgEntry episode = (EpgEntry) AppConfig.episodes.get(AppConfig.currentEpisodeIndex);
        startStream(database.getSeekPosition("epi_seek", episode.id, episode.title));
    }

    /** Plays the current episode from positionMs: server + series/user/password/id.container. */
    public final void startStream(long positionMs) {
        // Returns before touching the player, so nothing is prepared and currentUrl keeps its old
        // value.
        if (!AppUtils.isConnected(this)) {
            Toast.makeText(this, getString(R.string.msg_no_internet), Toast.LENGTH_SHORT).show();
            return;
        }
        EpgEntry episode = (EpgEntry) AppConfig.episodes.get(AppConfig.currentEpisodeIndex);
        titleView.setText(episode.title);
        // For example, an episode with id 123 and container mkv gives a URL ending in "/123.mkv".
        currentUrl = settings.H() + "series/" + settings.J() + "/" + settings.F() + "/" + episode.id + "." + episode.container;
        player.setMediaItem(MediaItem.fromUri(currentUrl), positionMs);
        // The enhancer is bound to an audio session id, so it is made again for each stream.
        loudnessEnhancer = PlayerHelper.newEnhancer(loudnessEnhancer, player);
        // Opened on every stream but closed only in onDestroy.
        PlayerHelper.sendAudioEffectSession(this, player, true);
        player.prepare();
        player.setPlayWhenReady(true);
    }

    /** Plays the episode after the current one, from its saved position; on the last one nothing happens. */
    public final void playNextEpisode() {
        // Stops on the last entry: with 5 episodes, index 4 is not less than 4, so nothing
        // happens. It also does nothing once onDestroy has cleared player.
        if (player != null && AppConfig.currentEpisodeIndex < AppConfig.episodes.size() - 1) {
            // Must run before the increment, because saveEpisodePosition reads the episode at the
            // current index.
            saveEpisodePosition();
            AppConfig.currentEpisodeIndex++;
            EpgEntry episode = (EpgEntry) AppConfig.episodes.get(AppConfig.currentEpisodeIndex);
            startStream(database.getSeekPosition("epi_seek", episode.id, episode.title));
        }
    }

    /** Saves where the current episode stands, unless it has ended. */
    public final void saveEpisodePosition() {
        // Needs a non-null player; both callers check this. Position 0 is not saved, so an episode
        // that has not moved yet keeps whatever was stored before.
        if (player.getPlaybackState() != Player.STATE_ENDED && player.getCurrentPosition() > 0) {
            EpgEntry episode = (EpgEntry) AppConfig.episodes.get(AppConfig.currentEpisodeIndex);
            database.saveSeekPosition("epi_seek", episode.id, episode.title, player.getCurrentPosition());
        }
    }

    /** A cast session began: the episode playing goes to the cast player. */
    public static void onCastConnected(PlayerEpisodesActivity activity, CastSession session) {
        // Does nothing without a session or before any stream has started.
        if (session != null && activity.currentUrl != null) {
            if (activity.castPlayer == null) {
                activity.castPlayer = new ExoPlayerWrapper(SessionManager.getInstance(activity));
            }
            // Only the URL is handed over; the local playback position is not passed to the cast
            // player.
            activity.castPlayer.setMediaItems(Collections.singletonList(MediaItem.fromUri(activity.currentUrl)));
            activity.castPlayer.setPlayWhenReady(true);
        }
    }

    /**
     * PlayerHelper returns false for Back, so unless the TV check takes it, Back reaches super and
     * the screen handles it as usual.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && isTv && controlsVisible && player != null && player.isPlaying()) {
            playerView.hideController();
            return true;
        }
        return keys.onKeyDown(player, loudnessEnhancer, playerView, audioManager, keyCode, event, seekDisabled)
                || super.onKeyDown(keyCode, event);
    }

    /**
     * Releasing a volume key schedules the volume label to hide after 800 ms; the press itself
     * cancelled any earlier hide.
     */
    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            playerView.postDelayed(playerView.hideRunnable, 800);
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * The cast listener is added here and removed in onStop, so cast callbacks arrive only while
     * the screen is visible.
     */
    @Override
    public final void onStart() {
        super.onStart();
        SessionManager.getInstance(this).getSession().addListener(sessionListener);
    }

    @Override
    public final void onStop() {
        SessionManager.getInstance(this).getSession().removeListener(sessionListener);
        super.onStop();
    }

    /**
     * player is null after onDestroy, and may belong to a newer screen.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    /**
     * The position is saved before stop and release because the position cannot be read after
     * release. The close broadcast uses the same player's session id as the open one did.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (sleepTimer != null) {
            sleepTimer.cancel();
        }
        if (batteryReceiver != null) {
            unregisterReceiver(batteryReceiver);
        }
        if (ownPlayer != null) {
            // A newer screen may already hold the static player and the episode index.
            if (player == ownPlayer) {
                saveEpisodePosition();
            }
            PlayerHelper.sendAudioEffectSession(this, ownPlayer, false);
            ownPlayer.removeListener(eventHandler);
            ownPlayer.stop();
            ownPlayer.release();
            if (player == ownPlayer) {
                player = null;
            }
            ownPlayer = null;
        }
    }
}
