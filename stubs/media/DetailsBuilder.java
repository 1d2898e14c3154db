// Stand-in for androidx.media3.common.MediaMetadata.Builder (media3, final there), as the type
// MetadataItem.fillInto takes.
package media;

public final class DetailsBuilder {
}
