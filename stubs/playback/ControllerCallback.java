// Stand-in for playback.ControllerCallback, part of media3-session's internals: just the members
// the code names.
package playback;

import app.playback.ControllerRecord;

public class ControllerCallback {
    public ControllerRecord asBinder() {
        return null;
    }
}
