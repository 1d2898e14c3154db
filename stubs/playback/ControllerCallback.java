// AUTO-STUB Stand-in for playback.ControllerCallback.
package playback;

import app.playback.ControllerRecord;

public class ControllerCallback {
    public ControllerRecord asBinder() {
        return null;
    }
}
