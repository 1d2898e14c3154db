// Stand-in for media3's DefaultMediaSourceFactory(Context, ExtractorsFactory) (invented name in the
// decompiled code): hands on to a real DefaultMediaSourceFactory.
package source;

import android.content.Context;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;
import androidx.media3.extractor.ExtractorsFactory;

/**
 * Only these four calls reach the wrapped factory; any other Factory method keeps the interface
 * default, not DefaultMediaSourceFactory's.
 */
public class TrackSelectorFactory implements MediaSource.Factory {
    public final DefaultMediaSourceFactory factory;

    public TrackSelectorFactory(Context context, ExtractorsFactory extractorsFactory) {
        this.factory = new DefaultMediaSourceFactory(context, extractorsFactory);
    }

    @Override
    public TrackSelectorFactory setDrmSessionManagerProvider(DrmSessionManagerProvider drmSessionManagerProvider) {
        factory.setDrmSessionManagerProvider(drmSessionManagerProvider);
        return this;
    }

    @Override
    public TrackSelectorFactory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy loadErrorHandlingPolicy) {
        factory.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy);
        return this;
    }

    @Override
    public int[] getSupportedTypes() {
        return factory.getSupportedTypes();
    }

    @Override
    public MediaSource createMediaSource(MediaItem mediaItem) {
        return factory.createMediaSource(mediaItem);
    }
}
