// Stand-in for app.events.UploadScheduler, part of the measurement SDK's internals
// (play-services-measurement): just the members the code names.
package app.events;

public class UploadScheduler {
    public UploadSchedulerService service;

    public UploadScheduler(Object a0) {
    }
}
