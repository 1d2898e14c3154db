// Stand-in for media3 RTSP's RtspMessageUtil (media3-exoplayer-rtsp is not served).
package rtsp;

import android.net.Uri;

import java.util.regex.Pattern;

public final class RtspUtil {
    public static final Pattern STATUS_LINE = Pattern.compile("RTSP/1\\.0 (\\d+) (.+)");
    public static final Pattern REQUEST_LINE = Pattern.compile("([A-Z_]+) (.*) RTSP/1\\.0");
    public static final String LINE_SEPARATOR = "\r\n";

    public static SessionHeader parseSession(String text) {
        return new SessionHeader();
    }

    public static RtspSession.AuthInfo parseAuthHeader(String text) {
        return new RtspSession.AuthInfo();
    }

    public static String methodName(int method) {
        // Gives the number as text; media3 gives the method name, such as OPTIONS.
        return String.valueOf(method);
    }

    public static Uri stripCredentials(Uri uri) {
        return uri;
    }

    public static Object parseCredentials(Uri uri) {
        return null;
    }

    public static int parseMethod(String text) {
        return 0;
    }

    public static Object parsePublicHeader(String text) {
        return null;
    }
}
