package listeners;

import android.view.View;

import com.selrotra.br.activity.player.PlayerDownloadActivity;

import app.common.AppUtils;
import toasts.ToastUtils;

/**
 * The download player's other buttons: kind 0 shows the video info, 1 closes the player.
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
        if (kind != 0) {
            activity.finish();
        } else if (PlayerDownloadActivity.mediaPlayer == null || !PlayerDownloadActivity.mediaPlayer.getPlayWhenReady()
                || PlayerDownloadActivity.mediaPlayer.getVideoFormat() == null) {
            ToastUtils.show(activity, activity.getString(2131886589), 0);
        } else {
            activity.playerView.hideController();
            AppUtils.showVideoInfoDialog(activity, PlayerDownloadActivity.mediaPlayer, false);
        }
    }
}
