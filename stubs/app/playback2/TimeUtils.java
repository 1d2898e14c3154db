// Stand-in for media3's Util (media3-common) helpers, handing on to it.
package app.playback2;

import android.os.Handler;

import androidx.media3.common.Player;
import androidx.media3.common.util.Util;

public final class TimeUtils {

    public static boolean startPlayback(Player player) {
        return Util.handlePlayButtonAction(player);
    }

    public static boolean postOrRun(Handler handler, Runnable runnable) {
        return Util.postOrRun(handler, runnable);
    }
}
