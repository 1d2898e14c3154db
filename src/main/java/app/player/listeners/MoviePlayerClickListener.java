/*
 * Handles the movie player's controls. Kind 0 shows video info, kind 1 closes the screen, and
 * every other kind steps the resize mode.
 */
package app.player.listeners;

import android.view.View;

import com.selrotra.br.R;
import com.selrotra.br.activity.player.PlayerMovieActivity;

import app.common.AppUtils;
import toasts.ToastUtils;
import app.ui.ViewUtils;

/**
 * Click actions of {@code PlayerMovieActivity}; {@code kind} selects which
 * action runs.
 */
public final class MoviePlayerClickListener implements View.OnClickListener {
    public final PlayerMovieActivity activity;
    public final int kind;

    public MoviePlayerClickListener(PlayerMovieActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                // The dialog opens only for a player that exists, is set to play and has a video
                // format; otherwise a short toast appears.
                if (PlayerMovieActivity.player == null || !PlayerMovieActivity.player.getPlayWhenReady() || PlayerMovieActivity.player.getVideoFormat() == null) {
                    ToastUtils.show(activity, activity.getString(R.string.no_video_info), 0);
                } else {
                    activity.playerView.hideController();
                    AppUtils.showVideoInfoDialog(activity, PlayerMovieActivity.player, false);
                }
                break;
            }
            case 1: {
                activity.finish();
                break;
            }
            default: {
                // resizeModeIndex lives on the activity and wraps modulo 3. Index 0 selects mode 3
                // (Full Screen), 1 selects mode 4 (Zoom) and 2 selects mode 0 (Fit); for example,
                // from 1 the next tap gives 2 and Fit.
                activity.resizeModeIndex = (activity.resizeModeIndex + 1) % 3;
                if (activity.resizeModeIndex == 0) {
                    activity.playerView.setResizeMode(3);
                } else if (activity.resizeModeIndex == 1) {
                    activity.playerView.setResizeMode(4);
                } else {
                    activity.playerView.setResizeMode(0);
                }
                // Needs the static player to exist, since here it is used without a null check.
                PlayerMovieActivity.player.updateVideoSize();
                activity.playerView.showController();
                ViewUtils.showOverlayText(activity.playerView, activity.resizeModeIndex == 0 ? "Full Screen" : activity.resizeModeIndex == 1 ? "Zoom" : "Fit");
                break;
            }
        }
    }
}
