// Stand-in for media3's Log (media3-common), handing on to it.
package app.playback2;

import androidx.media3.common.util.Log;

public final class PlaybackLog {

    public static void warn(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
