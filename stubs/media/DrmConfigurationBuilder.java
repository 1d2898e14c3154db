// Stand-in for media3's MediaItem.DrmConfiguration.Builder (invented name in the decompiled code).
package media;

import android.net.Uri;

import java.util.UUID;

public class DrmConfigurationBuilder {
    public UUID scheme;
    public Uri licenseUri;
}
