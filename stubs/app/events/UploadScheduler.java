// AUTO-STUB Stand-in for app.events.UploadScheduler.
package app.events;

public class UploadScheduler {
    public static UploadSchedulerService service;

    public UploadScheduler(Object a0) {
    }
}
