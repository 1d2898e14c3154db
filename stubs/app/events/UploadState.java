// AUTO-STUB Stand-in for app.events.UploadState.
package app.events;

public class UploadState {
    public UploadState(Object a0) {
    }

    public Object initialize() {
        return null;
    }
}
