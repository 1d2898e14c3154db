// Stand-in for media3-ui's PlayerView.ControllerVisibilityListener (obfuscated name in the decompiled
// code); e is onVisibilityChanged.
package D1;

import androidx.media3.ui.PlayerView;

public interface D_2 extends PlayerView.ControllerVisibilityListener {
    void e(int visibility);

    @Override
    default void onVisibilityChanged(int visibility) {
        e(visibility);
    }
}
