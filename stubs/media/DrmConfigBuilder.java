// Stand-in for media3's MediaItem.DrmConfiguration.Builder as the live player names it (invented name).
package media;

import android.net.Uri;

import java.util.UUID;

public class DrmConfigBuilder {
    public UUID uuid;
    public Uri licenseUrl;
}
