// Stand-in for media3's MediaItem as the live player names it (invented name).
package media;

public class MediaRequest extends MediaItem {
    public final MediaStreamSpec spec;

    public MediaRequest(String mediaId, ExtractorWrapper clippingConfiguration, MediaStreamSpec spec,
                        TimingWrapper liveConfiguration, MediaFlags mediaMetadata, ProfileConfig requestMetadata) {
        super(mediaId, clippingConfiguration, spec, liveConfiguration, mediaMetadata, requestMetadata);
        this.spec = spec;
    }
}
