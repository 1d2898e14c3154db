// Stand-in for media3's MediaItem.LocalConfiguration as the live player names it (invented name).
package media;

import android.net.Uri;

import java.util.List;

public class MediaStreamSpec extends LocalConfiguration {
    public final DrmLicenseConfig drmConfig;

    public MediaStreamSpec(Uri uri, String mimeType, DrmLicenseConfig drmConfig, Object adsConfiguration, List<?> streamKeys,
                           String customCacheKey, List<?> subtitleConfigurations, long imageDurationMs) {
        super(uri, mimeType, drmConfig, adsConfiguration, streamKeys, customCacheKey, subtitleConfigurations, imageDurationMs);
        this.drmConfig = drmConfig;
    }
}
