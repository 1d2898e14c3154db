// Stand-in for app.events.MeasurementService, part of the measurement SDK's internals
// (play-services-measurement): just the members the code names.
package app.events;

public class MeasurementService {
    public Scheduler scheduler() {
        return new Scheduler();
    }

    public Object eventListener;

    public EventDatabase database;

    public ConfigReader config() {
        return null;
    }

    public ConfigSource configSource;

    public UploadState uploadState;

    public Object uploadQueue;

    public Object networkMonitor;

    public Object sessionStore;

    public Object uploadScheduler;

    public Object registeredComponents;

    public Object initializedComponents;

    public MeasurementLog logger() {
        return new MeasurementLog();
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

    /** The measurement worker scheduler. */
    public class Scheduler {

        public void checkOnWorkerThread() {
        }
    }
}
