// Stand-in for media3's MediaItem.DrmConfiguration as the single-URL player names it (invented name).
package media;

public class DrmSessionManagerFactory extends DrmConfiguration {
    public DrmSessionManagerFactory(DrmConfiguration builder) {
        this.scheme = builder.scheme;
        this.licenseUri = builder.licenseUri;
    }
}
