// Stand-in for media3's MediaItem.LocalConfiguration as the download player names it (invented name).
package media;

import android.net.Uri;

import java.util.List;

public class MediaItemSource extends LocalConfiguration {
    public MediaItemSource(Uri uri, String mimeType, DrmConfiguration drmConfiguration, Object adsConfiguration, List<?> streamKeys,
                           String customCacheKey, List<?> subtitleConfigurations, long imageDurationMs) {
        super(uri, mimeType, drmConfiguration, adsConfiguration, streamKeys, customCacheKey, subtitleConfigurations, imageDurationMs);
    }
}
