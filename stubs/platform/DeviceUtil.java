// Stand-in for media3's Util (media3-common), handing on to it.
package platform;

import androidx.media3.common.util.Util;

public final class DeviceUtil {
    public static final int sdkInt = Util.SDK_INT;

    public static String trackTypeName(int trackType) {
        return Util.getTrackTypeString(trackType);
    }
}
