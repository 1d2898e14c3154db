// Stand-in for media3's ProgressiveMediaSource (invented name in the decompiled code, which calls its
// private constructor): wraps the real ProgressiveMediaSource made from the same parts.
package source;

import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.source.WrappingMediaSource;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

import media.MediaItem;

public class MediaSourceFactoryImpl extends WrappingMediaSource {
    public MediaSourceFactoryImpl(MediaItem mediaItem, DataSource.Factory dataSourceFactory,
                                  ProgressiveMediaExtractor.Factory extractorFactory, DrmSessionManager drmSessionManager,
                                  LoadErrorHandlingPolicy loadErrorHandlingPolicy, int continueLoadingCheckIntervalBytes) {
        // Unlike media3's ProgressiveMediaSource, this is a WrappingMediaSource around one built
        // by the public factory, so instanceof ProgressiveMediaSource checks fail on it.
        super(new ProgressiveMediaSource.Factory(dataSourceFactory, extractorFactory)
                .setDrmSessionManagerProvider(item -> drmSessionManager)
                .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                .setContinueLoadingCheckIntervalBytes(continueLoadingCheckIntervalBytes)
                .createMediaSource(mediaItem.toMediaItem()));
    }
}
