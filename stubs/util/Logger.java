// Stand-in for androidx.media3.common.util.Log (media3); hands on to the real Log.
package util;

import androidx.media3.common.util.Log;

public final class Logger {

    public static void log(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
