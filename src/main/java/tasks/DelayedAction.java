/*
 * Runnable that a player posts to run later, its kind and target fixed at construction. Kind 1
 * calls the episode player directly. Kinds 2 to 4 reach the activity through
 * PlayerEventHandler.target, and any kind above 4 is treated as the single-URL player. Each retry
 * checks isFinishing first, so a screen that closed during the delay is not restarted.
 */
package tasks;

import com.selrotra.br.activity.player.PlayerEpisodesActivity;
import com.selrotra.br.activity.player.PlayerLiveActivity;
import com.selrotra.br.activity.player.PlayerMovieActivity;
import com.selrotra.br.activity.player.PlayerSingleURLActivity;

import app.player.listeners.PlayerEventHandler;

/**
 * The players' delayed steps: kind 1 plays the next episode (target: the episode player); kinds 2 to
 * 5 play the stream again after an error (target: the PlayerEventHandler of the episode, live,
 * movie or single-URL player).
 */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                ((PlayerEpisodesActivity) target).playNextEpisode();
                break;
            case 2: {
                // Restarts from the static player's current position, so the episode resumes where
                // the error stopped it rather than from the start.
                PlayerEpisodesActivity activity = (PlayerEpisodesActivity) ((PlayerEventHandler) target).target;
                if (!activity.isFinishing()) {
                    activity.startStream(PlayerEpisodesActivity.player.getCurrentPosition());
                }
                break;
            }
            case 3: {
                PlayerLiveActivity activity = (PlayerLiveActivity) ((PlayerEventHandler) target).target;
                if (!activity.isFinishing()) {
                    // The live retry takes no position and plays the current channel again.
                    activity.playCurrentChannel();
                }
                break;
            }
            case 4: {
                PlayerMovieActivity activity = (PlayerMovieActivity) ((PlayerEventHandler) target).target;
                if (!activity.isFinishing()) {
                    // As for episodes, the movie resumes from the static player's current
                    // position.
                    activity.startStream(PlayerMovieActivity.player.getCurrentPosition());
                }
                break;
            }
            default: {
                PlayerSingleURLActivity activity = (PlayerSingleURLActivity) ((PlayerEventHandler) target).target;
                if (!activity.isFinishing()) {
                    activity.loadChannel();
                }
                break;
            }
        }
    }
}
