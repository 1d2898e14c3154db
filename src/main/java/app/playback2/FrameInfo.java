/*
 * Immutable holder that binds a Frame to integer flags and a long time value, all set once in the
 * constructor.
 */
package app.playback2;

import media.Frame;

public final class FrameInfo {
    public final Frame frame;
    public final int flags;
    public final long timeUs;

    public FrameInfo(Frame frame, int flags, long timeUs) {
        this.frame = frame;
        this.flags = flags;
        this.timeUs = timeUs;
    }
}
