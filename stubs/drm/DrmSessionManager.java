// Stand-in for media3's DrmSessionManager (invented name in the decompiled code); the constants are
// DrmSessionManager.DRM_UNSUPPORTED under the names the callers use.
package drm;

import core.DefaultDrmSessionManager;

public interface DrmSessionManager extends androidx.media3.exoplayer.drm.DrmSessionManager {
    DrmSessionManager DRM_UNSUPPORTED = new DefaultDrmSessionManager(androidx.media3.exoplayer.drm.DrmSessionManager.DRM_UNSUPPORTED);
    DrmSessionManager NO_DRM = DRM_UNSUPPORTED;
    DrmSessionManager UNSUPPORTED = DRM_UNSUPPORTED;
    DrmSessionManager EMPTY = DRM_UNSUPPORTED;
    DrmSessionManager NONE = DRM_UNSUPPORTED;
}
