// Stand-in for media3's MediaItem.LocalConfiguration (invented name in the decompiled code, which
// calls its private constructor).
package media;

import android.net.Uri;

import java.util.List;

import items.DrmInitData;

public class LocalConfiguration {
    public final Uri uri;
    public final String mimeType;
    public final DrmConfiguration drmConfiguration;
    /** The splash screen's name of drmConfiguration; no item made here carries DRM data. */
    public final DrmInitData drmInitData = null;

    public LocalConfiguration(Uri uri, String mimeType, DrmConfiguration drmConfiguration, Object adsConfiguration,
                              List<?> streamKeys, String customCacheKey, List<?> subtitleConfigurations, long imageDurationMs) {
        // Only the URI, MIME type and DRM are kept; media3's LocalConfiguration keeps every
        // argument.
        this.uri = uri;
        this.mimeType = mimeType;
        this.drmConfiguration = drmConfiguration;
    }
}
