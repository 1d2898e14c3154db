// Stand-in for media3's MediaItem as the download player names it (invented name).
package media;

public class MediaItemHolder extends MediaItem {
    public final MediaItemSource source;

    public MediaItemHolder(String mediaId, SourceConfig clippingConfiguration, MediaItemSource source,
                           ExtractorWrapper liveConfiguration, MediaMetadataDefaults mediaMetadata, MediaItemType requestMetadata) {
        super(mediaId, clippingConfiguration, source, liveConfiguration, mediaMetadata, requestMetadata);
        this.source = source;
    }
}
