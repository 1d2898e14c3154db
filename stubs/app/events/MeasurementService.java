// AUTO-STUB Stand-in for app.events.MeasurementService.
package app.events;

public class MeasurementService {
    public Object scheduler() {
        return null;
    }

    public Object eventListener;

    public EventDatabase database;

    public ConfigReader config() {
        return null;
    }

    public ConfigSource configSource;

    public MeasurementServiceUploadState uploadState;

    public Object uploadQueue;

    public Object networkMonitor;

    public Object sessionStore;

    public Object uploadScheduler;

    public Object registeredComponents;

    public Object initializedComponents;

    public Object logger() {
        return null;
    }

    public Object initialized;

    public static Object checkComponent(Object a0) {
        return null;
    }

    public Object clock() {
        return null;
    }

    public Object runPendingWork() {
        return null;
    }
}
