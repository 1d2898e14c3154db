// Stand-in for media3-ui's PlayerView.ControllerVisibilityListener as the live player names it
// (invented name); onFullscreenChanged is onVisibilityChanged.
package app.controls;

import androidx.media3.ui.PlayerView;

public interface FullscreenListener extends PlayerView.ControllerVisibilityListener {
    void onFullscreenChanged(int visibility);

    @Override
    default void onVisibilityChanged(int visibility) {
        onFullscreenChanged(visibility);
    }
}
