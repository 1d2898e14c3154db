// Stand-in for media3's MediaItem (invented name in the decompiled code, which calls its private
// constructor); toMediaItem() gives the real MediaItem that media3's factories take.
package media;

import android.net.Uri;

public class MediaItem {
    public final String mediaId;
    public final LocalConfiguration localConfiguration;
    private final androidx.media3.common.MediaItem mediaItem;

    /**
     * The clipping, live, metadata and request-metadata parts are the defaults of a new item; media3
     * gets only the id, the URI, the MIME type and the DRM configuration.
     */
    public MediaItem(String mediaId, Object clippingConfiguration, LocalConfiguration localConfiguration,
                     Object liveConfiguration, Object mediaMetadata, Object requestMetadata) {
        this.mediaId = mediaId;
        this.localConfiguration = localConfiguration;
        androidx.media3.common.MediaItem.Builder builder = new androidx.media3.common.MediaItem.Builder().setMediaId(mediaId);
        if (localConfiguration != null) {
            builder.setUri(localConfiguration.uri).setMimeType(localConfiguration.mimeType);
            if (localConfiguration.drmConfiguration != null) {
                builder.setDrmConfiguration(localConfiguration.drmConfiguration.toDrmConfiguration());
            }
        }
        this.mediaItem = builder.build();
    }

    public static MediaItem fromUri(Uri uri) {
        return new MediaItem("", null, new LocalConfiguration(uri, null, null, null, null, null, null, -9223372036854775807L),
                null, null, null);
    }

    public androidx.media3.common.MediaItem toMediaItem() {
        return mediaItem;
    }
}
