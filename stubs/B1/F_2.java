// Stand-in for media3-session's MediaSessionImpl (shrunk name): l the application handler, s the player wrapper,
// h() whether it is released, j() sets the media items.
package B1;

import android.os.Handler;

public class F_2 {
    public Handler l;
    public L0_2 s;

    public boolean h() {
        return false;
    }

    public Object j(s_2 controller, B5.L items) {
        return null;
    }
}
