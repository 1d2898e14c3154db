// Stand-in for media3's Util (media3-common; shrunk name t_2), handing on to it.
package q0;

import android.os.Handler;

import androidx.media3.common.util.Util;

public final class t_2 {

    public static boolean S(Handler handler, Runnable runnable) {
        return Util.postOrRun(handler, runnable);
    }
}
