/*
 * The three listeners form a cycle on one button. Full Screen installs secondListener, Zoom
 * installs thirdListener and Fit installs firstListener. The activity's three listener fields,
 * overlayButton, playerView and the static mediaPlayer are all used without checks, so they must
 * exist before the first press.
 */
package listeners;

import android.view.View;

import com.selrotra.br.activity.player.PlayerDownloadActivity;

import app.ui.ViewUtils;

/**
 * Resize actions of PlayerDownloadActivity's resize button: kind 0 Full Screen, 1 Zoom, 2 Fit; each
 * hands the button the listener of the next step.
 */
public final class PlayerControlListener implements View.OnClickListener {
    public final PlayerDownloadActivity activity;
    public final int kind;

    public PlayerControlListener(PlayerDownloadActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // 3, 4 and 0 are the media3 resize mode constants for fill, zoom and fit, matching
                // the labels shown.
                activity.playerView.setResizeMode(3);
                PlayerDownloadActivity.mediaPlayer.updateVideoSize();
                // The controller is shown and the label is overlaid so the new mode is visible at
                // once.
                activity.playerView.showController();
                ViewUtils.showOverlayText(activity.playerView, "Full Screen");
                activity.overlayButton.setOnClickListener(activity.secondListener);
                break;
            case 1:
                activity.playerView.setResizeMode(4);
                PlayerDownloadActivity.mediaPlayer.updateVideoSize();
                activity.playerView.showController();
                ViewUtils.showOverlayText(activity.playerView, "Zoom");
                activity.overlayButton.setOnClickListener(activity.thirdListener);
                break;
            default:
                activity.playerView.setResizeMode(0);
                PlayerDownloadActivity.mediaPlayer.updateVideoSize();
                activity.playerView.showController();
                ViewUtils.showOverlayText(activity.playerView, "Fit");
                activity.overlayButton.setOnClickListener(activity.firstListener);
                break;
        }
    }
}
