// Stand-in for video.SurfaceTextureHolder, part of media3's video internals (media3-exoplayer):
// just the members the code names.
package video;

import android.view.Surface;

import android.graphics.SurfaceTexture;

public class SurfaceTextureHolder {
    public SurfaceTexture surfaceTexture;

    public Surface surface;

    public Object listeners;
}
