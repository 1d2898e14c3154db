// Stand-in for media3's video first-frame notification task (media3-exoplayer).
package video;

public class FirstFrameEvent implements Runnable {
    public final Object controller;
    public final Object surface;
    public final long renderTimeMs;

    public FirstFrameEvent(Object controller, Object surface, long renderTimeMs) {
        this.controller = controller;
        this.surface = surface;
        this.renderTimeMs = renderTimeMs;
    }

    /**
     * Empty: unlike media3, no listener hears of the first frame.
     */
    @Override
    public void run() {
    }
}
