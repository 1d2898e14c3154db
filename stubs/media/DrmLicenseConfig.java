// Stand-in for media3's MediaItem.DrmConfiguration as the live player names it (invented name).
package media;

public class DrmLicenseConfig extends DrmConfiguration {
    public DrmLicenseConfig(DrmConfigBuilder builder) {
        this.scheme = builder.uuid;
        this.licenseUri = builder.licenseUrl;
    }
}
