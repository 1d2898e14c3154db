// Stand-in for media3's DefaultDrmSessionManager (invented name in the decompiled code): hands every
// call on to the real DRM session manager it wraps.
package core;

import android.os.Looper;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;

import drm.DrmSessionManager;

/**
 * Unlike media3's DefaultDrmSessionManager, which runs DRM sessions through a MediaDrm itself,
 * this one forwards every call to the wrapped manager.
 */
public class DefaultDrmSessionManager implements DrmSessionManager {
    public final androidx.media3.exoplayer.drm.DrmSessionManager manager;

    public DefaultDrmSessionManager(androidx.media3.exoplayer.drm.DrmSessionManager manager) {
        this.manager = manager;
    }

    @Override
    public void prepare() {
        manager.prepare();
    }

    @Override
    public void release() {
        manager.release();
    }

    @Override
    public void setPlayer(Looper playbackLooper, PlayerId playerId) {
        manager.setPlayer(playbackLooper, playerId);
    }

    @Override
    public DrmSessionReference preacquireSession(DrmSessionEventListener.EventDispatcher eventDispatcher, Format format) {
        return manager.preacquireSession(eventDispatcher, format);
    }

    @Override
    public DrmSession acquireSession(DrmSessionEventListener.EventDispatcher eventDispatcher, Format format) {
        return manager.acquireSession(eventDispatcher, format);
    }

    @Override
    public int getCryptoType(Format format) {
        return manager.getCryptoType(format);
    }
}
