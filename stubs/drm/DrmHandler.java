// Stand-in for media3's DrmSessionManager as the single-URL player names it (invented name).
package drm;

public interface DrmHandler extends DrmSessionManager {
    DrmHandler NONE = new DrmHandlerImpl(androidx.media3.exoplayer.drm.DrmSessionManager.DRM_UNSUPPORTED);
}
