/*
 * Handles the single-URL player's controls. Kinds 0 to 2 each apply one resize mode and then give
 * the activity's previewButton a different listener, so the place in the cycle is held by
 * whichever listener is set. Kind 3 shows video info, and any other kind closes the screen.
 */
package app.player.listeners;

import android.view.View;

import com.selrotra.br.R;
import com.selrotra.br.activity.player.PlayerSingleURLActivity;

import app.common.AppUtils;
import toasts.ToastUtils;
import app.ui.ViewUtils;

/**
 * Click actions of {@code PlayerSingleURLActivity}; {@code kind} selects
 * which action runs.
 */
public final class SingleUrlPlayerClickListener implements View.OnClickListener {
    public final PlayerSingleURLActivity activity;
    public final int kind;

    public SingleUrlPlayerClickListener(PlayerSingleURLActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                // The resize kinds use the static exoPlayer without a null check, so it must exist
                // before the button is tapped.
                activity.playerView.setResizeMode(3);
                PlayerSingleURLActivity.exoPlayer.updateVideoSize();
                activity.playerView.showController();
                ViewUtils.showOverlayText(activity.playerView, "Full Screen");
                // After Full Screen, the next tap runs onRewindClick; Zoom hands over to
                // onForwardClick, and Fit to onPlayPauseClick.
                activity.previewButton.setOnClickListener(activity.onRewindClick);
                break;
            }
            case 1: {
                activity.playerView.setResizeMode(4);
                PlayerSingleURLActivity.exoPlayer.updateVideoSize();
                activity.playerView.showController();
                ViewUtils.showOverlayText(activity.playerView, "Zoom");
                activity.previewButton.setOnClickListener(activity.onForwardClick);
                break;
            }
            case 2: {
                activity.playerView.setResizeMode(0);
                PlayerSingleURLActivity.exoPlayer.updateVideoSize();
                activity.playerView.showController();
                ViewUtils.showOverlayText(activity.playerView, "Fit");
                activity.previewButton.setOnClickListener(activity.onPlayPauseClick);
                break;
            }
            case 3: {
                // Needs a player that exists, is set to play and reports a video format; if any of
                // these fails, the no-info toast appears.
                if (PlayerSingleURLActivity.exoPlayer == null || !PlayerSingleURLActivity.exoPlayer.getPlayWhenReady() || PlayerSingleURLActivity.exoPlayer.getVideoFormat() == null) {
                    ToastUtils.show(activity, activity.getString(R.string.no_video_info), 0);
                } else {
                    activity.playerView.hideController();
                    AppUtils.showVideoInfoDialog(activity, PlayerSingleURLActivity.exoPlayer, false);
                }
                break;
            }
            // Kind 4 and every other unmatched value finish the activity.
            default: {
                activity.finish();
                break;
            }
        }
    }
}
