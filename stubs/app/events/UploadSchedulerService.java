// AUTO-STUB Stand-in for the type of UploadScheduler.service.
package app.events;

public class UploadSchedulerService {
    public Object runPendingWork() {
        return null;
    }
}
