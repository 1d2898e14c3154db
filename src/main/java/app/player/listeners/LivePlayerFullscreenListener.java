package app.player.listeners;

import app.controls.FullscreenListener;
import app.ui.ViewUtils;

import com.selrotra.br.activity.player.PlayerLiveActivity;

/**
 * Implements {@link FullscreenListener} for {@code PlayerLiveActivity}'s
 * player view and updates the activity's state and system UI on changes.
 */
public final class LivePlayerFullscreenListener implements FullscreenListener {
    public final PlayerLiveActivity activity;

    public LivePlayerFullscreenListener(PlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFullscreenChanged(int i) {
        // Value 0 sets pauseOnBack and requests fullscreen system UI; any other value clears and
        // reverses both.
        PlayerLiveActivity.pauseOnBack = i == 0;
        PlayerLiveActivity.controlsDisabled = activity.playerView.isControllerFullyVisible();
        ViewUtils.updateSystemUi(activity, activity.playerView, i == 0);
        // On TV, focus moves to the play indicator so the remote still has a target.
        if (PlayerLiveActivity.isTv && i == 0) {
            activity.playIndicator.requestFocus();
        }
    }
}
