/*
 * Counts down once per second and routes each step to one host chosen by mode. On every tick it
 * writes the remaining time into a player screen's field. At the end it either requests a rewarded
 * ad on that screen or calls the service's onTimeout. The activity constructor takes the mode from
 * its caller, while the service constructor fixes mode 5, which no MODE_ constant names and only
 * the default branches handle. The mode must match the target's real class, or the casts in onTick
 * and onFinish throw ClassCastException.
 */
package app.player.listeners;

import base.BaseActivity;
import config.AppConfig;
import app.playback.ComponentRegistrar;
import app.service.PlayerService;

import android.os.CountDownTimer;

import com.selrotra.br.activity.player.PlayerEpisodesActivity;
import com.selrotra.br.activity.player.PlayerLiveActivity;
import com.selrotra.br.activity.player.PlayerLocalActivity;
import com.selrotra.br.activity.player.PlayerMovieActivity;
import com.selrotra.br.activity.player.PlayerSingleURLActivity;

/**
 * Countdown shared by the player screens and the player service. The
 * {@code mode} field selects which host gets the remaining time on each tick
 * and is notified when the countdown finishes.
 */
public final class PlayerCountdownTimer extends CountDownTimer {

    /**
     * Each MODE_ constant names the host that the switches below cast the target to.
     */
    public static final int MODE_LIVE = 1;
    public static final int MODE_MOVIE = 3;
    public static final int MODE_EPISODES = 0;
    public static final int MODE_LOCAL = 2;
    public static final int MODE_SINGLE_URL = 4;

    public final int mode;
    public final Object target;

    /**
     * Ticks every 1000 ms. With millisInFuture 3000, the host's field steps down about once a
     * second, near 3000, 2000 and 1000, before onFinish runs.
     */
    public PlayerCountdownTimer(BaseActivity activity, long millisInFuture, int mode) {
        super(millisInFuture, 1000);
        this.target = activity;
        this.mode = mode;
    }

    private final void ignoreTick(long millisUntilFinished) {
    }

    /**
     * Service timers match no onTick case, so they get no ticks and act only when the countdown
     * ends.
     */
    public PlayerCountdownTimer(long j, PlayerService foregroundService) {
        super(j, 1000);
        this.mode = 5;
        this.target = foregroundService;
    }

    @Override
    public void onTick(long l) {
        // PlayerSingleURLActivity keeps its remaining time in sleepTimeoutMillis; the other four
        // screens use timeoutMillis.
        switch (mode) {
            case MODE_LIVE: ((PlayerLiveActivity) target).timeoutMillis = l; break;
            case MODE_MOVIE: ((PlayerMovieActivity) target).timeoutMillis = l; break;
            case MODE_EPISODES: ((PlayerEpisodesActivity) target).timeoutMillis = l; break;
            case MODE_LOCAL: ((PlayerLocalActivity) target).timeoutMillis = l; break;
            case MODE_SINGLE_URL: ((PlayerSingleURLActivity) target).sleepTimeoutMillis = l; break;
        }
    }

    @Override
    public void onFinish() {
        switch (mode) {
            case MODE_LIVE: {
                PlayerLiveActivity a = (PlayerLiveActivity) target;
                // Nothing is requested once the activity is finishing. Otherwise the call gets
                // three things: this screen's AppConfig timer flag, whether the player exists and
                // is playing right now, and a ComponentRegistrar whose number differs for each
                // screen.
                if (!a.isFinishing()) {
                    a.apiClient.showRewardedAd(AppConfig.liveTimerFlag, PlayerLiveActivity.player != null && PlayerLiveActivity.player.isPlaying(), new ComponentRegistrar(4));
                }
                break;
            }
            case MODE_MOVIE: {
                PlayerMovieActivity a = (PlayerMovieActivity) target;
                if (!a.isFinishing()) {
                    a.apiClient.showRewardedAd(AppConfig.movieTimerFlag, PlayerMovieActivity.player != null && PlayerMovieActivity.player.isPlaying(), new ComponentRegistrar(6));
                }
                break;
            }
            case MODE_EPISODES: {
                PlayerEpisodesActivity a = (PlayerEpisodesActivity) target;
                if (!a.isFinishing()) {
                    a.apiClient.showRewardedAd(AppConfig.episodesTimerFlag, PlayerEpisodesActivity.player != null && PlayerEpisodesActivity.player.isPlaying(), new ComponentRegistrar(3));
                }
                break;
            }
            case MODE_LOCAL: {
                PlayerLocalActivity a = (PlayerLocalActivity) target;
                if (!a.isFinishing()) {
                    a.apiClient.showRewardedAd(AppConfig.localTimerFlag, PlayerLocalActivity.mediaPlayer != null && PlayerLocalActivity.mediaPlayer.isPlaying(), new ComponentRegistrar(5));
                }
                break;
            }
            case MODE_SINGLE_URL: {
                PlayerSingleURLActivity a = (PlayerSingleURLActivity) target;
                if (!a.isFinishing()) {
                    a.dataSourceFactory.showRewardedAd(AppConfig.singleUrlTimerFlag, PlayerSingleURLActivity.exoPlayer != null && PlayerSingleURLActivity.exoPlayer.isPlaying(), new ComponentRegistrar(7));
                }
                break;
            }
            // Any mode other than 0 to 4, including 5 from the service constructor, lands here and
            // requires target to be a PlayerService.
            default:
                ((PlayerService) target).onTimeout();
                break;
        }
    }
}
