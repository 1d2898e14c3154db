// Stand-in for media3's DefaultDataSourceFactory(Context, TransferListener, DataSource.Factory) and,
// built with a kind, for its DefaultDrmSessionManagerProvider (invented name in the decompiled code).
// The static DRM helpers are reached only for items with a DRM configuration, which no caller sets.
package network;

import android.content.Context;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider;

import core.DefaultDrmSessionManager;
import drm.DrmHandlerImpl;
import drm.DrmSession;
import drm.DrmSessionManager;
import media.DrmConfiguration;
import media.MediaItem;

public class HttpDataSourceFactory implements DataSource.Factory {
    public final int kind;
    public final DataSource.Factory factory;

    public HttpDataSourceFactory(Context context, TransferListener listener, DataSource.Factory upstream) {
        this.kind = 0;
        this.factory = new DefaultDataSource.Factory(context, upstream).setTransferListener(listener);
    }

    /** The DRM session manager provider (kind 27); it makes no data sources. */
    public HttpDataSourceFactory(int kind) {
        this.kind = kind;
        this.factory = null;
    }

    @Override
    public DataSource createDataSource() {
        return factory.createDataSource();
    }

    public DrmSessionManager getDrmSessionManager(MediaItem mediaItem) {
        // A new media3 provider is made on every call, so no session manager is reused; a single
        // DefaultDrmSessionManagerProvider hands back its cached manager while the DRM
        // configuration stays equal (the same holds for provide).
        return new DefaultDrmSessionManager(new DefaultDrmSessionManagerProvider().get(mediaItem.toMediaItem()));
    }

    public DrmSessionManager createDrmSessionManager(MediaItem mediaItem) {
        return getDrmSessionManager(mediaItem);
    }

    public static DefaultDrmSessionManager createDrmSessionManager(DrmConfiguration drmConfiguration) {
        return new DefaultDrmSessionManager(provide(drmConfiguration));
    }

    public static DrmHandlerImpl buildDrmSessionManager(DrmConfiguration drmConfiguration) {
        return new DrmHandlerImpl(provide(drmConfiguration));
    }

    public static DrmSession create(DrmConfiguration drmConfiguration) {
        return new DrmSession(provide(drmConfiguration));
    }

    private static androidx.media3.exoplayer.drm.DrmSessionManager provide(DrmConfiguration drmConfiguration) {
        androidx.media3.common.MediaItem item = new androidx.media3.common.MediaItem.Builder()
                .setUri("")
                .setDrmConfiguration(drmConfiguration.toDrmConfiguration())
                .build();
        return new DefaultDrmSessionManagerProvider().get(item);
    }
}
