/*
 * Packs the arguments of one MeasurementManager.handleEvent call into a Runnable so the call can
 * be queued and made later, on whatever thread executes it. The constructor only stores the
 * values, and run passes all seven of them to the manager in the same order.
 */
package app.events;

import android.os.Bundle;

public final class EventLogTask implements Runnable {
    public final String origin;
    public final String eventName;
    public final long timestamp;
    public final Bundle params;
    public final boolean addDefaults;
    public final boolean fromApp;
    public final boolean checkName;
    public final MeasurementManager manager;

    public EventLogTask(MeasurementManager measurementManager, String origin, String eventName, long timestamp, Bundle params, boolean addDefaults, boolean fromApp, boolean checkName) {
        this.origin = origin;
        this.eventName = eventName;
        this.timestamp = timestamp;
        this.params = params;
        this.addDefaults = addDefaults;
        this.fromApp = fromApp;
        this.checkName = checkName;
        this.manager = measurementManager;
    }

    @Override
    public final void run() {
        this.manager.handleEvent(this.origin, this.eventName, this.timestamp, this.params, this.addDefaults, this.fromApp, this.checkName);
    }
}
