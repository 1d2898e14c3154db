// Stand-in for media3's MediaItem.LocalConfiguration as the single-URL player names it (invented name).
package media;

import android.net.Uri;

import java.util.List;

public class MediaItemEntry extends LocalConfiguration {
    public final DrmSessionManagerFactory drm;

    public MediaItemEntry(Uri uri, String mimeType, DrmSessionManagerFactory drm, Object adsConfiguration, List<?> streamKeys,
                          String customCacheKey, List<?> subtitleConfigurations, long imageDurationMs) {
        super(uri, mimeType, drm, adsConfiguration, streamKeys, customCacheKey, subtitleConfigurations, imageDurationMs);
        this.drm = drm;
    }
}
