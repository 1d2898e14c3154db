// AUTO-STUB Stand-in for app.events.LifecycleTracker.
package app.events;

import session.SessionTimer;

public class LifecycleTracker {
    public static Object checkOnWorkerThread() {
        return null;
    }

    public SessionTimer sessionTimer;

    public Object logger() {
        return null;
    }

    public Object preferences() {
        return null;
    }

    public Object backgrounded;

    public Object app;

    public MeasurementManager measurementManager() {
        return null;
    }
}
