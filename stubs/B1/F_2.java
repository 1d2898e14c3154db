// Stand-in for a media3-session internal (shrunk name F_2): MediaSessionImpl.
package B1;

import android.os.Handler;

public class F_2 {
    public Handler l;
    public L0_2 s;

    public boolean h() {
        return false;
    }

    public Object j(s_2 controller, B5.L mediaItems) {
        return null;
    }
}
