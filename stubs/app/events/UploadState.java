// Stand-in for app.events.UploadState, part of the measurement SDK's internals
// (play-services-measurement): just the members the code names.
package app.events;

public class UploadState {
    public UploadState(Object a0) {
    }

    public Object initialize() {
        return null;
    }

    public app.handlers.TransferProgressTracker firstOpen;
}
