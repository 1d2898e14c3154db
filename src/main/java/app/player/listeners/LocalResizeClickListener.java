/*
 * Applies one resize mode to the local player's view, then moves the resize button on to another
 * listener, so repeated taps step through the modes. No counter is kept: the place in the cycle is
 * whichever listener is currently set on the activity's backButton.
 */
package app.player.listeners;

import android.view.View;

import com.selrotra.br.activity.player.PlayerLocalActivity;

import app.ui.ViewUtils;

/**
 * Resize actions of {@code PlayerLocalActivity}: each {@code kind} applies one
 * resize mode and then sets the next listener on the resize button.
 */
public final class LocalResizeClickListener implements View.OnClickListener {
    public final PlayerLocalActivity activity;
    public final int kind;

    public LocalResizeClickListener(PlayerLocalActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                // Mode 3 is labelled Full Screen. The static mediaPlayer must already exist, since
                // updateVideoSize is called on it without a check.
                activity.playerView.setResizeMode(3);
                PlayerLocalActivity.mediaPlayer.updateVideoSize();
                activity.playerView.showController();
                ViewUtils.showOverlayText(activity.playerView, "Full Screen");
                // The next tap goes to the activity's zoomClickListener field, whatever that field
                // holds at this moment.
                activity.backButton.setOnClickListener(activity.zoomClickListener);
                break;
            }
            case 1: {
                activity.playerView.setResizeMode(4);
                PlayerLocalActivity.mediaPlayer.updateVideoSize();
                activity.playerView.showController();
                ViewUtils.showOverlayText(activity.playerView, "Zoom");
                activity.backButton.setOnClickListener(activity.fitClickListener);
                break;
            }
            case 2:
            // Kind 2 and any unknown kind apply Fit and pass the button to backClickListener.
            default: {
                activity.playerView.setResizeMode(0);
                PlayerLocalActivity.mediaPlayer.updateVideoSize();
                activity.playerView.showController();
                ViewUtils.showOverlayText(activity.playerView, "Fit");
                activity.backButton.setOnClickListener(activity.backClickListener);
                break;
            }
        }
    }
}
