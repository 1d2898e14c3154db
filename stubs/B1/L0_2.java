// Stand-in for a media3-session internal (shrunk name L0_2): PlayerWrapper.
package B1;

import android.view.Surface;

public class L0_2 {

    public void g(Surface surface) {
    }
}
