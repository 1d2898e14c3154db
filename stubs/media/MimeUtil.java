// Stand-in for media3's MimeTypes (media3-common), handing on to it.
package media;

import androidx.media3.common.MimeTypes;

public final class MimeUtil {

    public static int getTrackType(String mimeType) {
        return MimeTypes.getTrackType(mimeType);
    }

    public static boolean isImage(String mimeType) {
        return MimeTypes.isImage(mimeType);
    }
}
