// Stand-in for video.VideoRenderer, part of media3's video internals (media3-exoplayer): just the
// members the code names.
package video;

import android.view.Surface;

import dispatch.Controller;

public class VideoRenderer {
    public Surface outputSurface;

    public Controller eventDispatcher;

    public Object renderedFirstFrame;

    public Object updateDroppedFrameCounters(int a0, int a1) {
        return null;
    }
}
