// Stand-in for media3-session's PlayerWrapper (shrunk name); g is setVideoSurface.
package B1;

import android.view.Surface;

public class L0_2 {
    public void g(Surface surface) {
    }
}
