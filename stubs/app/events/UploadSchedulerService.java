// Stand-in for the type of UploadScheduler.service: part of the measurement SDK's internals
// (play-services-measurement); just the members the code names.
package app.events;

public class UploadSchedulerService {
    public Object runPendingWork() {
        return null;
    }
}
