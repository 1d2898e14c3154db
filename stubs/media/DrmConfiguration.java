// Stand-in for media3's MediaItem.DrmConfiguration and its builder (invented name in the decompiled
// code); no caller sets a scheme, so items carry no DRM.
package media;

import android.net.Uri;

import java.util.UUID;

public class DrmConfiguration {
    public UUID scheme;
    public Uri licenseUri;

    public DrmConfiguration() {
    }

    public DrmConfiguration(DrmConfigurationBuilder builder) {
        this.scheme = builder.scheme;
        this.licenseUri = builder.licenseUri;
    }

    public androidx.media3.common.MediaItem.DrmConfiguration toDrmConfiguration() {
        return new androidx.media3.common.MediaItem.DrmConfiguration.Builder(scheme).setLicenseUri(licenseUri).build();
    }
}
