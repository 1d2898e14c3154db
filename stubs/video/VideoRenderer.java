// AUTO-STUB Stand-in for video.VideoRenderer.
package video;

import android.view.Surface;

import dispatch.Controller;

public class VideoRenderer {
    public Surface outputSurface;

    public Controller eventDispatcher;

    public Object renderedFirstFrame;

    public static Object updateDroppedFrameCounters(int a0, int a1) {
        return null;
    }
}
