// Stand-in for app.events.LifecycleTracker, part of the measurement SDK's internals
// (play-services-measurement): just the members the code names.
package app.events;

import session.SessionTimer;

public class LifecycleTracker {
    public Object checkOnWorkerThread() {
        return null;
    }

    public SessionTimer sessionTimer;

    public MeasurementLog logger() {
        return new MeasurementLog();
    }

    public PreferenceHolder preferences() {
        return new PreferenceHolder();
    }

    public boolean backgrounded;

    public Object app;

    public MeasurementManager measurementManager() {
        return null;
    }
}
