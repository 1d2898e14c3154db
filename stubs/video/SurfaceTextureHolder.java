// AUTO-STUB Stand-in for video.SurfaceTextureHolder.
package video;

import android.view.Surface;

import android.graphics.SurfaceTexture;

public class SurfaceTextureHolder {
    public SurfaceTexture surfaceTexture;

    public Surface surface;

    public Object listeners;
}
