// Stand-in for media3's DefaultDrmSessionManager as the download player names it (invented name).
package drm;

import core.DefaultDrmSessionManager;

public class DrmSession extends DefaultDrmSessionManager {
    public DrmSession(androidx.media3.exoplayer.drm.DrmSessionManager manager) {
        super(manager);
    }
}
