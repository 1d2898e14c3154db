// Stand-in for media3's MediaItem as the single-URL player names it (invented name).
package media;

public class MediaItemBundle extends MediaItem {
    public final MediaItemEntry entry;

    public MediaItemBundle(String mediaId, DataSourceFactoryAdapter clippingConfiguration, MediaItemEntry entry,
                           ExtractorsFactoryAdapter liveConfiguration, ExtractorsFactoryDefaults mediaMetadata,
                           MetadataPolicy requestMetadata) {
        super(mediaId, clippingConfiguration, entry, liveConfiguration, mediaMetadata, requestMetadata);
        this.entry = entry;
    }
}
