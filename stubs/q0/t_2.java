// Stand-in for media3-common's Util (shrunk name); S is postOrRun.
package q0;

import android.os.Handler;

public class t_2 {

    public static boolean S(Handler handler, Runnable runnable) {
        return handler.post(runnable);
    }
}
