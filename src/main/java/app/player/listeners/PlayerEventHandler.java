/*
 * Receives callbacks through W_2 for one of six player activities and acts on only three: O with
 * an error, S with a boolean for keep-screen-on, and v with a state number. Each active handler
 * casts target to the activity type that kind selects, then updates that activity's loading view,
 * retry counter, sleep timer, saved seek position or static player. For the players that keep a
 * retryCount, O and v share it: errors raise it toward 5 and reaching ready state resets it to 1,
 * so a stream that recovers gets a fresh set of retries.
 */
package app.player.listeners;

import tasks.DelayedAction;

import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.selrotra.br.R;
import com.selrotra.br.activity.player.PlayerDownloadActivity;
import com.selrotra.br.activity.player.PlayerEpisodesActivity;
import com.selrotra.br.activity.player.PlayerLiveActivity;
import com.selrotra.br.activity.player.PlayerLocalActivity;
import com.selrotra.br.activity.player.PlayerMovieActivity;
import com.selrotra.br.activity.player.PlayerSingleURLActivity;

import java.util.List;

import base.BaseActivity;
import config.AppConfig;
import models.EpgEntry;
import n0.H_2;
import n0.K_2;
import n0.M_2;
import n0.Q_2;
import n0.S_2;
import n0.U_2;
import n0.V_2;
import n0.W_2;
import n0.X_2;
import n0.e_2;
import n0.h0_2;
import n0.n0_2;
import n0.p0_2;
import n0.s0_2;
import p0.c_2;
import toasts.ToastUtils;
import app.playback2.Y_2;

// kind picks the player activity held in target: 0 download, 1 episodes, 2 live, 3 local, 4 movie, else single URL
public final class PlayerEventHandler implements W_2 {
    /**
     * Fixed at construction and read by every switch; values other than 0 to 4 fall to the default
     * branch, which treats target as the single-URL player.
     */
    public final int kind;
    /**
     * Must be an instance of the activity type that kind names, since each active callback casts
     * it unchecked; a mismatch throws ClassCastException on the first O, S or v call.
     */
    public final BaseActivity target;

    /**
     * Both values are stored as given; nothing checks that kind matches the runtime type of
     * target.
     */
    public PlayerEventHandler(BaseActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void onDetailsForDownload(K_2 details) {
    }

    private final void onPositionChangeForDownload(int reason, X_2 oldPosition, X_2 newPosition) {
    }

    private final void onSelectionForDownload(p0_2 selection) {
    }

    private final void onAvailabilityForDownload(U_2 availability) {
    }

    private final void onDetailsForEpisodes(K_2 details) {
    }

    private final void onLevelForDownload(int level) {
    }

    private final void onSelectionForEpisodes(p0_2 selection) {
    }

    private final void onDetailsForLive(K_2 details) {
    }

    private final void onPositionChangeForEpisodes(int reason, X_2 oldPosition, X_2 newPosition) {
    }

    private final void onSelectionForLive(p0_2 selection) {
    }

    private final void onLevelForEpisodes(int level) {
    }

    private final void onSelectionForLocal(p0_2 selection) {
    }

    private final void onItemsForDownload(List items) {
    }

    private final void onDetailsForLocal(K_2 details) {
    }

    private final void onPositionChangeForLive(int reason, X_2 oldPosition, X_2 newPosition) {
    }

    private final void onSelectionForMovie(p0_2 selection) {
    }

    private final void onCaptionsForDownload(c_2 captions) {
    }

    private final void onDetailsForMovie(K_2 details) {
    }

    private final void onLevelForLive(int level) {
    }

    private final void onSizeForDownload(s0_2 size) {
    }

    private final void onDetailsForSingleUrl(K_2 details) {
    }

    private final void onPositionChangeForLocal(int reason, X_2 oldPosition, X_2 newPosition) {
    }

    private final void onSizeForEpisodes(s0_2 size) {
    }

    private final void onParametersForDownload(M_2 parameters) {
    }

    private final void onLevelForLocal(int level) {
    }

    private final void onSizeForLive(s0_2 size) {
    }

    private final void onParametersForEpisodes(M_2 parameters) {
    }

    private final void onPositionChangeForMovie(int reason, X_2 oldPosition, X_2 newPosition) {
    }

    private final void onSizeForLocal(s0_2 size) {
    }

    private final void onParametersForLive(M_2 parameters) {
    }

    private final void onRefreshForDownload() {
    }

    private final void onSizeForMovie(s0_2 size) {
    }

    private final void onParametersForLocal(M_2 parameters) {
    }

    private final void onRefreshForEpisodes() {
    }

    private final void onSizeForSingleUrl(s0_2 size) {
    }

    private final void onParametersForMovie(M_2 parameters) {
    }

    private final void onRefreshForLive() {
    }

    private final void onVolumeForDownload(float volume) {
    }

    private final void onParametersForSingleUrl(M_2 parameters) {
    }

    private final void onRefreshForLocal() {
    }

    private final void onVolumeForEpisodes(float volume) {
    }

    private final void onFlagForDownload(int value, boolean flag) {
    }

    private final void onRefreshForMovie() {
    }

    private final void onVolumeForLive(float volume) {
    }

    private final void onFlagForEpisodes(int value, boolean flag) {
    }

    private final void onRefreshForSingleUrl() {
    }

    private final void onVolumeForLocal(float volume) {
    }

    private final void onFlagForLive(int value, boolean flag) {
    }

    private final void onModeForDownload(int mode) {
    }

    private final void onVolumeForMovie(float volume) {
    }

    private final void onFlagForLocal(int value, boolean flag) {
    }

    private final void onModeForEpisodes(int mode) {
    }

    private final void onVolumeForSingleUrl(float volume) {
    }

    private final void onItemsForEpisodes(List items) {
    }

    private final void onFlagForMovie(int value, boolean flag) {
    }

    private final void onModeForLive(int mode) {
    }

    private final void onFlagForSingleUrl(int value, boolean flag) {
    }

    private final void onModeForLocal(int mode) {
    }

    private final void onCaptionsForEpisodes(c_2 captions) {
    }

    private final void onOptionsForDownload(S_2 options) {
    }

    private final void onModeForMovie(int mode) {
    }

    private final void onItemsForLive(List items) {
    }

    private final void onOptionsForEpisodes(S_2 options) {
    }

    private final void onModeForSingleUrl(int mode) {
    }

    private final void onCaptionsForLive(c_2 captions) {
    }

    private final void onOptionsForLive(S_2 options) {
    }

    private final void onSwitchForDownload(boolean enabled) {
    }

    private final void onItemsForLocal(List items) {
    }

    private final void onOptionsForLocal(S_2 options) {
    }

    private final void onSwitchForEpisodes(boolean enabled) {
    }

    private final void onCaptionsForLocal(c_2 captions) {
    }

    private final void onOptionsForMovie(S_2 options) {
    }

    private final void onSwitchForLive(boolean enabled) {
    }

    private final void onItemsForMovie(List items) {
    }

    private final void onOptionsForSingleUrl(S_2 options) {
    }

    private final void onSwitchForLocal(boolean enabled) {
    }

    private final void onCaptionsForMovie(c_2 captions) {
    }

    private final void onReasonForDownload(int reason) {
    }

    private final void onSwitchForMovie(boolean enabled) {
    }

    private final void onItemsForSingleUrl(List items) {
    }

    private final void onReasonForEpisodes(int reason) {
    }

    private final void onSwitchForSingleUrl(boolean enabled) {
    }

    private final void onAttributesForDownload(e_2 attributes) {
    }

    private final void onCaptionsForSingleUrl(c_2 captions) {
    }

    private final void onReasonForLive(int reason) {
    }

    private final void onToggleForDownload(boolean enabled) {
    }

    private final void onEventsForDownload(V_2 events) {
    }

    private final void onReasonForLocal(int reason) {
    }

    private final void onToggleForEpisodes(boolean enabled) {
    }

    private final void onEventsForEpisodes(V_2 events) {
    }

    private final void onReasonForMovie(int reason) {
    }

    private final void onToggleForLive(boolean enabled) {
    }

    private final void onAttributesForEpisodes(e_2 attributes) {
    }

    private final void onEventsForLive(V_2 events) {
    }

    private final void onReasonForSingleUrl(int reason) {
    }

    private final void onToggleForLocal(boolean enabled) {
    }

    private final void onEventsForLocal(V_2 events) {
    }

    private final void onErrorChangeForDownload(Q_2 error) {
    }

    private final void onToggleForMovie(boolean enabled) {
    }

    private final void onAttributesForLive(e_2 attributes) {
    }

    private final void onEventsForMovie(V_2 events) {
    }

    private final void onErrorChangeForEpisodes(Q_2 error) {
    }

    private final void onToggleForSingleUrl(boolean enabled) {
    }

    private final void onEventsForSingleUrl(V_2 events) {
    }

    private final void onErrorChangeForLive(Q_2 error) {
    }

    private final void onDimensionsForDownload(int width, int height) {
    }

    private final void onStatusForDownload(boolean enabled) {
    }

    private final void onErrorChangeForLocal(Q_2 error) {
    }

    private final void onDimensionsForEpisodes(int width, int height) {
    }

    private final void onAttributesForLocal(e_2 attributes) {
    }

    private final void onStatusForEpisodes(boolean enabled) {
    }

    private final void onErrorChangeForMovie(Q_2 error) {
    }

    private final void onDimensionsForLive(int width, int height) {
    }

    private final void onAttributesForMovie(e_2 attributes) {
    }

    private final void onStatusForLive(boolean enabled) {
    }

    private final void onErrorChangeForSingleUrl(Q_2 error) {
    }

    private final void onDimensionsForLocal(int width, int height) {
    }

    private final void onAttributesForSingleUrl(e_2 attributes) {
    }

    private final void onStatusForLocal(boolean enabled) {
    }

    private final void onFlagChangeForDownload(int value, boolean flag) {
    }

    private final void onDimensionsForMovie(int width, int height) {
    }

    private final void onAvailabilityForEpisodes(U_2 availability) {
    }

    private final void onStatusForMovie(boolean enabled) {
    }

    private final void onFlagChangeForEpisodes(int value, boolean flag) {
    }

    private final void onDimensionsForSingleUrl(int width, int height) {
    }

    private final void onAvailabilityForLive(U_2 availability) {
    }

    private final void onStatusForSingleUrl(boolean enabled) {
    }

    private final void onFlagChangeForLive(int value, boolean flag) {
    }

    private final void onSequenceForDownload(h0_2 sequence, int reason) {
    }

    private final void onAvailabilityForLocal(U_2 availability) {
    }

    private final void onEnabledForDownload(boolean enabled) {
    }

    private final void onFlagChangeForLocal(int value, boolean flag) {
    }

    private final void onSequenceForEpisodes(h0_2 sequence, int reason) {
    }

    private final void onAvailabilityForMovie(U_2 availability) {
    }

    private final void onEnabledForEpisodes(boolean enabled) {
    }

    private final void onFlagChangeForMovie(int value, boolean flag) {
    }

    private final void onSequenceForLive(h0_2 sequence, int reason) {
    }

    private final void onEnabledForLive(boolean enabled) {
    }

    private final void onFlagChangeForSingleUrl(int value, boolean flag) {
    }

    private final void onSequenceForLocal(h0_2 sequence, int reason) {
    }

    private final void onEnabledForLocal(boolean enabled) {
    }

    private final void onListDetailsForDownload(K_2 details) {
    }

    private final void onSequenceForMovie(h0_2 sequence, int reason) {
    }

    private final void onEnabledForMovie(boolean enabled) {
    }

    private final void onListDetailsForEpisodes(K_2 details) {
    }

    private final void onSequenceForSingleUrl(h0_2 sequence, int reason) {
    }

    private final void onEnabledForSingleUrl(boolean enabled) {
    }

    private final void onListDetailsForLive(K_2 details) {
    }

    private final void onSpeedForDownload(n0_2 speed) {
    }

    private final void onAvailabilityForSingleUrl(U_2 availability) {
    }

    private final void onEntryForDownload(int index, H_2 entry) {
    }

    private final void onListDetailsForLocal(K_2 details) {
    }

    private final void onSpeedForEpisodes(n0_2 speed) {
    }

    private final void onEntryForEpisodes(int index, H_2 entry) {
    }

    private final void onListDetailsForMovie(K_2 details) {
    }

    private final void onSpeedForLive(n0_2 speed) {
    }

    private final void onEntryForLive(int index, H_2 entry) {
    }

    private final void onListDetailsForSingleUrl(K_2 details) {
    }

    private final void onSpeedForLocal(n0_2 speed) {
    }

    private final void onEntryForLocal(int index, H_2 entry) {
    }

    private final void onLevelForMovie(int level) {
    }

    private final void onSpeedForMovie(n0_2 speed) {
    }

    private final void onEntryForMovie(int index, H_2 entry) {
    }

    private final void onPositionChangeForSingleUrl(int reason, X_2 oldPosition, X_2 newPosition) {
    }

    private final void onSpeedForSingleUrl(n0_2 speed) {
    }

    private final void onEntryForSingleUrl(int index, H_2 entry) {
    }

    private final void onLevelForSingleUrl(int level) {
    }

    private final void onSelectionForSingleUrl(p0_2 selection) {
    }

    /**
     * Like every override here except O, S and v, this switch has no cases, so the callback
     * returns without effect for any kind.
     */
    @Override
    public final void A(s0_2 size) {
        switch (this.kind) {
        }
    }

    @Override
    public final void C(int index, H_2 entry) {
        switch (this.kind) {
        }
    }

    @Override
    public final void D(U_2 availability) {
        switch (this.kind) {
        }
    }

    @Override
    public final void D0(int value) {
        switch (this.kind) {
        }
    }

    @Override
    public final void G() {
        switch (this.kind) {
        }
    }

    @Override
    public final void H(boolean enabled) {
        switch (this.kind) {
        }
    }

    @Override
    public final void I(List items) {
        switch (this.kind) {
        }
    }

    @Override
    public final void J(int value, boolean flag) {
        switch (this.kind) {
        }
    }

    @Override
    public final void K(Q_2 error) {
        switch (this.kind) {
        }
    }

    @Override
    public final void L(int width, int height) {
        switch (this.kind) {
        }
    }

    @Override
    public final void M(V_2 events) {
        switch (this.kind) {
        }
    }

    @Override
    public final void N(M_2 parameters) {
        switch (this.kind) {
        }
    }

    // Playback error: players with retries try up to 5 times before giving up
    @Override
    public final void O(Q_2 error) {
        // Every branch first checks isFinishing, so an activity that is closing gets no player
        // stop, view change or toast; the text shown comes from error.a().
        switch (this.kind) {
            case 0:
                // The download and local players, kinds 0 and 3, have no retry: any error stops
                // their static mediaPlayer, hides loading and shows the failure toast at once.
                PlayerDownloadActivity playerDownloadActivity = (PlayerDownloadActivity) this.target;
                if (!playerDownloadActivity.isFinishing()) {
                    PlayerDownloadActivity.mediaPlayer.stop();
                    PlayerDownloadActivity.setLoadingVisible(playerDownloadActivity, false);
                    ToastUtils.show(playerDownloadActivity, "Failed : ".concat(error.a()), 0);
                    return;
                }
                return;
            case 1:
                PlayerEpisodesActivity playerEpisodesActivity = (PlayerEpisodesActivity) this.target;
                if (!playerEpisodesActivity.isFinishing()) {
                    // Trace: after a reset to 1, four errors in a row raise retryCount to 2, 3, 4
                    // and 5, each showing "n/5" and posting DelayedAction code 2 after 600 ms; the
                    // fifth error finds 5, fails the test and gives up.
                    if (playerEpisodesActivity.retryCount < 5) {
                        playerEpisodesActivity.retryCount++;
                        Toast.makeText(playerEpisodesActivity, "Playback error - " + playerEpisodesActivity.retryCount + "/5 ", 0).show();
                        // new Handler() binds to the calling thread's Looper, so the delayed
                        // action runs on that thread; here the handler itself, not the activity,
                        // is passed to DelayedAction.
                        new Handler().postDelayed(new DelayedAction(2, this), 600);
                        return;
                    }
                    // Resetting to 1 before stopping gives the next attempt the full retry count
                    // again.
                    playerEpisodesActivity.retryCount = 1;
                    PlayerEpisodesActivity.player.stop();
                    playerEpisodesActivity.loadingBar.setVisibility(View.GONE);
                    Toast.makeText(playerEpisodesActivity, "Failed : ".concat(error.a()), 0).show();
                    return;
                }
                return;
            case 2:
                PlayerLiveActivity playerLiveActivity = (PlayerLiveActivity) this.target;
                if (!playerLiveActivity.isFinishing()) {
                    // Same retry counter as the episodes player, posting DelayedAction code 3.
                    if (playerLiveActivity.retryCount < 5) {
                        playerLiveActivity.retryCount++;
                        Toast.makeText(playerLiveActivity, "Playback error - " + playerLiveActivity.retryCount + "/5 ", 0).show();
                        new Handler().postDelayed(new DelayedAction(3, this), 600);
                        return;
                    }
                    playerLiveActivity.retryCount = 1;
                    // PlayerLiveActivity.player is static, so this stops whatever player the class
                    // holds at that moment.
                    PlayerLiveActivity.player.stop();
                    // On final failure the live overlay is reset: logo shown, previous and next
                    // buttons hidden, play indicator set to the play icon and then hidden, loading
                    // turned off.
                    playerLiveActivity.logoView.setVisibility(View.VISIBLE);
                    playerLiveActivity.prevButton.setVisibility(View.GONE);
                    playerLiveActivity.nextButton.setVisibility(View.GONE);
                    playerLiveActivity.playIndicator.setImageResource(R.drawable.ic_control_play);
                    playerLiveActivity.playIndicator.setVisibility(View.GONE);
                    playerLiveActivity.showLoading(false);
                    Toast.makeText(playerLiveActivity, "Failed : ".concat(error.a()), 0).show();
                    return;
                }
                return;
            case 3:
                PlayerLocalActivity playerLocalActivity = (PlayerLocalActivity) this.target;
                if (!playerLocalActivity.isFinishing()) {
                    PlayerLocalActivity.mediaPlayer.stop();
                    PlayerLocalActivity.setLoadingVisible(playerLocalActivity, false);
                    ToastUtils.show(playerLocalActivity, "Failed : ".concat(error.a()), 0);
                    return;
                }
                return;
            case 4:
                PlayerMovieActivity playerMovieActivity = (PlayerMovieActivity) this.target;
                if (!playerMovieActivity.isFinishing()) {
                    // Movie player uses the same counter, posting DelayedAction code 4.
                    if (playerMovieActivity.retryCount < 5) {
                        playerMovieActivity.retryCount++;
                        Toast.makeText(playerMovieActivity, "Playback error - " + playerMovieActivity.retryCount + "/5 ", 0).show();
                        new Handler().postDelayed(new DelayedAction(4, this), 600);
                        return;
                    }
                    playerMovieActivity.retryCount = 1;
                    PlayerMovieActivity.player.stop();
                    playerMovieActivity.loadingBar.setVisibility(View.GONE);
                    Toast.makeText(playerMovieActivity, "Failed : ".concat(error.a()), 0).show();
                    return;
                }
                return;
            default:
                PlayerSingleURLActivity playerSingleURLActivity = (PlayerSingleURLActivity) this.target;
                if (!playerSingleURLActivity.isFinishing()) {
                    // Single-URL player uses the same counter with code 5, its static exoPlayer
                    // and its loadingProgress view.
                    if (playerSingleURLActivity.retryCount < 5) {
                        playerSingleURLActivity.retryCount++;
                        Toast.makeText(playerSingleURLActivity, "Playback error - " + playerSingleURLActivity.retryCount + "/5 ", 0).show();
                        new Handler().postDelayed(new DelayedAction(5, this), 600);
                        return;
                    }
                    playerSingleURLActivity.retryCount = 1;
                    PlayerSingleURLActivity.exoPlayer.stop();
                    playerSingleURLActivity.loadingProgress.setVisibility(View.GONE);
                    Toast.makeText(playerSingleURLActivity, "Failed : ".concat(error.a()), 0).show();
                    return;
                }
                return;
        }
    }

    @Override
    public final void P(e_2 attributes) {
        switch (this.kind) {
        }
    }

    @Override
    public final void Q(h0_2 sequence, int reason) {
        switch (this.kind) {
        }
    }

    @Override
    public final void S(boolean enabled) {
        switch (this.kind) {
            // Every kind passes the flag to its playerView's setKeepScreenOn, so the screen stays
            // on while that view is shown and the last value given was true.
            case 0:
                ((PlayerDownloadActivity) this.target).playerView.setKeepScreenOn(enabled);
                return;
            case 1:
                ((PlayerEpisodesActivity) this.target).playerView.setKeepScreenOn(enabled);
                return;
            case 2:
                ((PlayerLiveActivity) this.target).playerView.setKeepScreenOn(enabled);
                return;
            case 3:
                ((PlayerLocalActivity) this.target).playerView.setKeepScreenOn(enabled);
                return;
            case 4:
                ((PlayerMovieActivity) this.target).playerView.setKeepScreenOn(enabled);
                return;
            default:
                ((PlayerSingleURLActivity) this.target).playerView.setKeepScreenOn(enabled);
                return;
        }
    }

    @Override
    public final void a(int value) {
        switch (this.kind) {
        }
    }

    @Override
    public final void c(boolean enabled) {
        switch (this.kind) {
        }
    }

    @Override
    public final void d(int value) {
        switch (this.kind) {
        }
    }

    @Override
    public final void f(n0_2 speed) {
        switch (this.kind) {
        }
    }

    @Override
    public final void h(boolean enabled) {
        switch (this.kind) {
        }
    }

    @Override
    public final void i(int reason, X_2 oldPosition, X_2 newPosition) {
        switch (this.kind) {
        }
    }

    @Override
    public final void q(int value, boolean flag) {
        switch (this.kind) {
        }
    }

    @Override
    public final void r(float volume) {
        switch (this.kind) {
        }
    }

    @Override
    public final void s(K_2 details) {
        switch (this.kind) {
        }
    }

    @Override
    public final void t(S_2 options) {
        switch (this.kind) {
        }
    }

    // Playback state: 2 = buffering, 3 = ready, 4 = ended
    @Override
    public final void v(int state) {
        // States other than 2, 3 and 4 change nothing for any kind, and only kinds 1 and 4 react
        // to state 4.
        switch (this.kind) {
            case 0:
                PlayerDownloadActivity playerDownloadActivity = (PlayerDownloadActivity) this.target;
                // Download player: ready hides loading and buffering shows it; it has no player
                // check, timer or retry reset.
                if (state == 3) {
                    PlayerDownloadActivity.setLoadingVisible(playerDownloadActivity, false);
                    return;
                } else if (state == 2) {
                    PlayerDownloadActivity.setLoadingVisible(playerDownloadActivity, true);
                    return;
                } else {
                    return;
                }
            case 1:
                PlayerEpisodesActivity playerEpisodesActivity = (PlayerEpisodesActivity) this.target;
                // Buffering only shows the bar; only the ready branch below hides it again.
                if (state == 2) {
                    playerEpisodesActivity.loadingBar.setVisibility(View.VISIBLE);
                    return;
                } else if (state == 3) {
                    Y_2 player = PlayerEpisodesActivity.player;
                    // Ready counts only when the static player exists and q() is true; otherwise
                    // the bar stays visible and retryCount keeps its value.
                    if (player != null && player.q()) {
                        playerEpisodesActivity.loadingBar.setVisibility(View.GONE);
                        // This reset pairs with the increments in O, so errors after a successful
                        // start count from 1 again.
                        playerEpisodesActivity.retryCount = 1;
                        // The sleep timer starts at most once per activity because of the null
                        // check. It never starts on TV, and starts only when the per-kind
                        // AppConfig flag is on. The last constructor argument is the player's mode.
                        if (!PlayerEpisodesActivity.isTv && playerEpisodesActivity.sleepTimer == null && AppConfig.episodeSleepTimerEnabled) {
                            playerEpisodesActivity.sleepTimer = new PlayerCountdownTimer(playerEpisodesActivity, playerEpisodesActivity.timeoutMillis, PlayerCountdownTimer.MODE_EPISODES).start();
                            return;
                        }
                        return;
                    }
                    return;
                } else if (state == 4) {
                    try {
                        // Clears the saved position of the episode that ended under the same
                        // "epi_seek" key, id and title that selectEpisode reads.
                        EpgEntry epgEntry = (EpgEntry) AppConfig.episodes.get(AppConfig.currentEpisodeIndex);
                        playerEpisodesActivity.database.removeSeekPosition("epi_seek", epgEntry.id, epgEntry.title);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Autoplay is off when "is_autoplay_epg" is absent; when on, DelayedAction
                    // code 1 with the activity runs after 30 ms.
                    if (((SharedPreferences) playerEpisodesActivity.settings.preferences).getBoolean("is_autoplay_epg", false)) {
                        new Handler().postDelayed(new DelayedAction(1, playerEpisodesActivity), 30);
                        return;
                    }
                    return;
                } else {
                    return;
                }
            case 2:
                PlayerLiveActivity playerLiveActivity = (PlayerLiveActivity) this.target;
                if (state == 2) {
                    // The live player shows and hides loading through showLoading rather than a
                    // view field.
                    playerLiveActivity.showLoading(true);
                    return;
                } else if (state == 3) {
                    Y_2 player = PlayerLiveActivity.player;
                    if (player != null && player.q()) {
                        // On ready the play indicator switches to the pause icon, loading hides
                        // and retries reset; the timer follows the episodes rule with
                        // liveSleepTimerEnabled and MODE_LIVE.
                        playerLiveActivity.playIndicator.setImageResource(R.drawable.ic_control_pause);
                        playerLiveActivity.showLoading(false);
                        playerLiveActivity.retryCount = 1;
                        if (!PlayerLiveActivity.isTv && playerLiveActivity.sleepTimer == null && AppConfig.liveSleepTimerEnabled) {
                            playerLiveActivity.sleepTimer = new PlayerCountdownTimer(playerLiveActivity, playerLiveActivity.timeoutMillis, PlayerCountdownTimer.MODE_LIVE).start();
                            return;
                        }
                        return;
                    }
                    return;
                } else {
                    return;
                }
            case 3:
                PlayerLocalActivity playerLocalActivity = (PlayerLocalActivity) this.target;
                // The local player has no player check and no retryCount; its timer is gated by
                // isTelevision, its own AppConfig flag and a null sleepTimer.
                if (state == 3) {
                    PlayerLocalActivity.setLoadingVisible(playerLocalActivity, false);
                    if (!PlayerLocalActivity.isTelevision && playerLocalActivity.sleepTimer == null && AppConfig.localSleepTimerEnabled) {
                        playerLocalActivity.sleepTimer = new PlayerCountdownTimer(playerLocalActivity, playerLocalActivity.timeoutMillis, PlayerCountdownTimer.MODE_LOCAL).start();
                        return;
                    }
                    return;
                } else if (state == 2) {
                    PlayerLocalActivity.setLoadingVisible(playerLocalActivity, true);
                    return;
                } else {
                    return;
                }
            case 4:
                PlayerMovieActivity playerMovieActivity = (PlayerMovieActivity) this.target;
                // Buffering and ready mirror the episodes branch with movieSleepTimerEnabled and
                // MODE_MOVIE; at end it only clears the saved position and starts no next item.
                if (state == 2) {
                    playerMovieActivity.loadingBar.setVisibility(View.VISIBLE);
                    return;
                } else if (state == 3) {
                    Y_2 player = PlayerMovieActivity.player;
                    if (player != null && player.q()) {
                        playerMovieActivity.loadingBar.setVisibility(View.GONE);
                        playerMovieActivity.retryCount = 1;
                        if (!PlayerMovieActivity.isTv && playerMovieActivity.sleepTimer == null && AppConfig.movieSleepTimerEnabled) {
                            playerMovieActivity.sleepTimer = new PlayerCountdownTimer(playerMovieActivity, playerMovieActivity.timeoutMillis, PlayerCountdownTimer.MODE_MOVIE).start();
                            return;
                        }
                        return;
                    }
                    return;
                } else if (state == 4) {
                    try {
                        // The movie's saved "movie_seek" entry is removed on end, keyed by the
                        // movie's id and name. Failures are only logged.
                        playerMovieActivity.database.removeSeekPosition("movie_seek", playerMovieActivity.streamId, playerMovieActivity.movieName);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    return;
                } else {
                    return;
                }
            default:
                PlayerSingleURLActivity playerSingleURLActivity = (PlayerSingleURLActivity) this.target;
                if (state == 2) {
                    playerSingleURLActivity.loadingProgress.setVisibility(View.VISIBLE);
                    return;
                } else if (state == 3 && PlayerSingleURLActivity.exoPlayer.q()) {
                    playerSingleURLActivity.loadingProgress.setVisibility(View.GONE);
                    playerSingleURLActivity.retryCount = 1;
                    // The single-URL timer is kept in hideTimer and lasts sleepTimeoutMillis, but
                    // the same once-only, non-TV, flag-gated rule applies.
                    if (!PlayerSingleURLActivity.isTvDevice && playerSingleURLActivity.hideTimer == null && AppConfig.singleUrlSleepTimerEnabled) {
                        playerSingleURLActivity.hideTimer = new PlayerCountdownTimer(playerSingleURLActivity, playerSingleURLActivity.sleepTimeoutMillis, PlayerCountdownTimer.MODE_SINGLE_URL).start();
                        return;
                    }
                    return;
                } else {
                    return;
                }
        }
    }

    /**
     * No cases here either; w, x, y and z all return without effect.
     */
    @Override
    public final void w(p0_2 selection) {
        switch (this.kind) {
        }
    }

    @Override
    public final void x(K_2 details) {
        switch (this.kind) {
        }
    }

    @Override
    public final void y(boolean enabled) {
        switch (this.kind) {
        }
    }

    @Override
    public final void z(c_2 captions) {
        switch (this.kind) {
        }
    }
}
