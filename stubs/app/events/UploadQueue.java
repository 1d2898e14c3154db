// Stand-in for app.events.UploadQueue, part of the measurement SDK's internals
// (play-services-measurement): just the members the code names.
package app.events;

public class UploadQueue {
    public UploadQueue(Object a0) {
    }

    public Object initialize() {
        return null;
    }
}
