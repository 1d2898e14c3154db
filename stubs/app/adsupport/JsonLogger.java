// Stand-in for the Google Ads SDK's logger (play-services-ads), over android.util.Log.
package app.adsupport;

import android.util.Log;

public final class JsonLogger {

    public static void warn(String message) {
        Log.w("Ads", message);
    }

    public static void log(String message, Throwable error) {
        error(message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
