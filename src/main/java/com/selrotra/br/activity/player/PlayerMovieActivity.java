/*
 * Builds a player for the movie given by the launch extras, adds the movie to the recently watched
 * list, and streams it from its saved position. Subtitles, keys, the volume boost and the
 * audio-effect session go through PlayerHelper, the same way as on the episode screen. onDestroy
 * saves this movie's position and releases only the player this screen created.
 */
package com.selrotra.br.activity.player;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.audiofx.LoudnessEnhancer;
import android.os.Bundle;
import android.os.CountDownTimer;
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

import B1.x_2;
import app.media.ApiClient;
import app.playback2.MediaPlayer;
import app.player.listeners.MoviePlayerClickListener;
import app.player.listeners.PlayerEventHandler;
import base.BaseActivity;
import config.AppConfig;
import controls.BrightnessControl;
import database.AccountDatabase;
import listeners.BatteryReceiver;
import models.FavoriteMovie;
import utils.AppUtils;

/**
 * Plays a movie of the Xtream login (extras stream_id, movie_name, container): from the position
 * saved under "movie_seek", which is saved again on leaving and removed when the movie ends.
 */
public class PlayerMovieActivity extends BaseActivity {
    /**
     * Public and static, so another movie screen created later overwrites it; ownPlayer keeps the
     * player this screen built, for onDestroy.
     */
    public static MediaPlayer player;
    private MediaPlayer ownPlayer;
    public static LoudnessEnhancer loudnessEnhancer;
    public static boolean isTv;
    /**
     * Read by onKeyDown: on TV, while this is true and playback runs, Back hides the controller.
     */
    public static boolean backKeyExitEnabled;
    /**
     * Passed to PlayerHelper.onKeyDown as controllerShown: while true, the D-pad and select keys
     * go to the views.
     */
    public static boolean seekDisabled;

    public int retryCount = 0;
    public int resizeModeIndex = 0;
    public long timeoutMillis;
    public CountDownTimer sleepTimer;
    public ProgressBar loadingBar;
    public CustomPlayerView playerView;
    public AccountDatabase database;
    public ApiClient apiClient;
    public w_2 settings;
    public AudioManager audioManager;
    public PlayerEventHandler eventHandler;
    public BatteryReceiver batteryReceiver;
    public String streamId;
    public String movieName;
    public String container;
    /**
     * One instance per screen, because it keeps the volume boost step between presses.
     */
    public final PlayerHelper keys = new PlayerHelper();

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_player_movie;
    }

    /**
     * The extras are read before startStream because they form both the URL and the key for the
     * saved position.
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
        // Read once here; startStream and onDestroy both use these three.
        streamId = getIntent().getStringExtra("stream_id");
        movieName = getIntent().getStringExtra("movie_name");
        container = getIntent().getStringExtra("container");
        // The movie goes to the recently watched list (its length from movie_limit), with the poster
        // and rating the details screen hands on.
        database.addMovie("recent_movie", new FavoriteMovie(movieName, streamId, getIntent().getStringExtra("stream_icon"),
                getIntent().getStringExtra("stream_rating"), ""), ((SharedPreferences) settings.D).getInt("movie_limit", 20));
        loadingBar = findViewById(R.id.progress_bar);
        ((TextView) findViewById(R.id.player_title)).setText(movieName);

        player = PlayerHelper.buildPlayer(this, settings, isTv);
        // Kept apart from the static field so onDestroy can tell whether a newer screen has
        // replaced it.
        ownPlayer = player;
        playerView = findViewById(R.id.player_view);
        playerView.setPlayer(player);
        playerView.setShowNextButton(false);
        playerView.setShowPreviousButton(false);
        playerView.setControllerHideOnTouch(false);
        playerView.setControllerAutoShow(true);
        playerView.setBrightnessControl(new BrightnessControl(this));
        playerView.setControllerVisibilityListener(new x_2(9, this));
        PlayerHelper.styleSubtitles(this, playerView);
        // Kept in a field so onDestroy removes this same listener.
        eventHandler = new PlayerEventHandler(this, 4);
        player.addListener(eventHandler);

        findViewById(R.id.movie_info).setOnClickListener(new MoviePlayerClickListener(this, 0));
        findViewById(R.id.movie_back).setOnClickListener(new MoviePlayerClickListener(this, 1));
        findViewById(R.id.movie_resize).setOnClickListener(new MoviePlayerClickListener(this, 2));
        // On TV the on-screen back button is removed, and the remote's Back goes through
        // onKeyDown.
        if (isTv) {
            findViewById(R.id.movie_back).setVisibility(View.GONE);
        }
        ImageView batteryIcon = findViewById(R.id.movie_battery);
        // Registered only off TV; onDestroy unregisters it only when it is non-null.
        if (!isTv) {
            batteryReceiver = new BatteryReceiver(batteryIcon, 4);
            registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        } else {
            batteryIcon.setVisibility(View.INVISIBLE);
        }
        // Starts from the position stored under "movie_seek" for this stream id and name.
        startStream(database.getSeekPosition("movie_seek", streamId, movieName));
    }

    /** Plays the movie from positionMs: server + movie/user/password/id.container. */
    public final void startStream(long positionMs) {
        // Returns before touching the player, so nothing is prepared.
        if (!AppUtils.isConnected(this)) {
            Toast.makeText(this, getString(R.string.msg_no_internet), Toast.LENGTH_SHORT).show();
            return;
        }
        // For example, stream id 42 with container mp4 gives a URL ending in "/42.mp4".
        String url = settings.H() + "movie/" + settings.J() + "/" + settings.F() + "/" + streamId + "." + container;
        player.setMediaItem(MediaItem.fromUri(url), positionMs);
        // Made again because the enhancer is bound to this stream's audio session.
        loudnessEnhancer = PlayerHelper.newEnhancer(loudnessEnhancer, player);
        PlayerHelper.sendAudioEffectSession(this, player, true);
        player.prepare();
        player.setPlayWhenReady(true);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on TV with playback running is consumed here; otherwise PlayerHelper returns false
        // for Back, and super handles it.
        if (keyCode == KeyEvent.KEYCODE_BACK && isTv && backKeyExitEnabled && player != null && player.isPlaying()) {
            playerView.hideController();
            return true;
        }
        return keys.onKeyDown(player, loudnessEnhancer, playerView, audioManager, keyCode, event, seekDisabled)
                || super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // Releasing a volume key schedules the volume label to hide after 800 ms.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            playerView.postDelayed(playerView.hideRunnable, 800);
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // player is null after onDestroy, and may belong to a newer screen.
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
            // A movie left before its end resumes from here next time.
            if (ownPlayer.getPlaybackState() != Player.STATE_ENDED && ownPlayer.getCurrentPosition() > 0) {
                database.saveSeekPosition("movie_seek", streamId, movieName, ownPlayer.getCurrentPosition());
            }
            PlayerHelper.sendAudioEffectSession(this, ownPlayer, false);
            ownPlayer.removeListener(eventHandler);
            ownPlayer.stop();
            ownPlayer.release();
            // A newer screen may already hold the static player.
            if (player == ownPlayer) {
                player = null;
            }
            ownPlayer = null;
        }
    }
}
