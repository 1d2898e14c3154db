/*
 * Handles the local player's two buttons. Kind 0 opens the video info dialog when playback has a
 * video format, and kind 1 closes the screen.
 */
package app.player.listeners;

import android.view.View;

import com.selrotra.br.R;
import com.selrotra.br.activity.player.PlayerLocalActivity;

import app.common.AppUtils;
import toasts.ToastUtils;

/**
 * Click actions of {@code PlayerLocalActivity}; {@code kind} selects which
 * action runs.
 */
public final class LocalPlayerClickListener implements View.OnClickListener {
    public final PlayerLocalActivity activity;
    public final int kind;

    public LocalPlayerClickListener(PlayerLocalActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                // A missing player, playback not requested, or no video format yet each show the
                // no-info toast instead of the dialog.
                if (PlayerLocalActivity.mediaPlayer == null || !PlayerLocalActivity.mediaPlayer.getPlayWhenReady() || PlayerLocalActivity.mediaPlayer.getVideoFormat() == null) {
                    ToastUtils.show(activity, activity.getString(R.string.no_video_info), 0);
                } else {
                    activity.playerView.hideController();
                    AppUtils.showVideoInfoDialog(activity, PlayerLocalActivity.mediaPlayer, false);
                }
                break;
            }
            case 1:
            // Kind 1 and unknown kinds share this branch, so an out-of-range kind also finishes
            // the activity.
            default: {
                activity.finish();
                break;
            }
        }
    }
}
