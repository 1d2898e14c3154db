// AUTO-STUB Stand-in for app.events.UploadQueue.
package app.events;

public class UploadQueue {
    public UploadQueue(Object a0) {
    }

    public Object initialize() {
        return null;
    }
}
