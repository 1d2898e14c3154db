/*
 * Both buttons share this class, and any kind other than 0 closes the screen. The player is read
 * through PlayerDownloadActivity's static mediaPlayer field.
 */
package listeners;

import android.view.View;

import com.selrotra.br.R;
import com.selrotra.br.activity.player.PlayerDownloadActivity;

import app.common.AppUtils;
import toasts.ToastUtils;

/**
 * PlayerDownloadActivity's buttons: kind 0 the video info (a toast while nothing plays), 1 close.
 */
public final class OverlayClickListener implements View.OnClickListener {
    public final PlayerDownloadActivity activity;
    public final int kind;

    public OverlayClickListener(PlayerDownloadActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // The toast is shown for a null player, one not set to play, or one with no video
                // format yet. The null test comes first, so the other calls are never made on
                // null.
                if (PlayerDownloadActivity.mediaPlayer == null || !PlayerDownloadActivity.mediaPlayer.getPlayWhenReady() || PlayerDownloadActivity.mediaPlayer.getVideoFormat() == null) {
                    ToastUtils.show(activity, activity.getString(R.string.no_video_info), 0);
                } else {
                    activity.playerView.hideController();
                    AppUtils.showVideoInfoDialog(activity, PlayerDownloadActivity.mediaPlayer, false);
                }
                break;
            default:
                activity.finish();
                break;
        }
    }
}
