// Stand-in for androidx.media3.common.util.Util (media3) under the name MetadataEntry uses; hands on
// to the real Util.
package util;

import android.net.Uri;

import androidx.media3.common.util.Util;

public final class TimeUtils {
    public static final int SDK_VERSION = Util.SDK_INT;
    public static final int SDK_INT = Util.SDK_INT;

    public static String decodeUtf8(byte[] bytes) {
        return Util.fromUtf8Bytes(bytes);
    }

    public static String toHexString(byte[] bytes) {
        return Util.toHexString(bytes);
    }

    public static int ceilDivide(int numerator, int denominator) {
        return Util.ceilDivide(numerator, denominator);
    }

    public static long msToUs(long timeMs) {
        return Util.msToUs(timeMs);
    }

    public static int inferContentType(Uri uri) {
        return Util.inferContentType(uri);
    }
}
