// Stand-in for media3's DefaultDrmSessionManager as the single-URL player names it (invented name).
package drm;

import core.DefaultDrmSessionManager;

public class DrmHandlerImpl extends DefaultDrmSessionManager implements DrmHandler {
    public DrmHandlerImpl(androidx.media3.exoplayer.drm.DrmSessionManager manager) {
        super(manager);
    }
}
