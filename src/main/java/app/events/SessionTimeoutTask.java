/*
 * Runs one of two session jobs on a MeasurementManager, picked by mode. Mode 0 saves millis as the
 * session timeout in preferences and logs it. Any other mode resets the manager's state using
 * millis and then asks the event manager to refresh.
 */
package app.events;

import core.MeasurementComponent;
import app.handlers.TransferProgressTracker;

import java.util.concurrent.atomic.AtomicReference;

public final class SessionTimeoutTask implements Runnable {
    public final int mode;
    public final long millis;
    public final MeasurementManager manager;

    public SessionTimeoutTask(MeasurementManager measurementManager, long millis, int mode) {
        this.mode = mode;
        this.millis = millis;
        this.manager = measurementManager;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                MeasurementComponent component = this.manager;
                TransferProgressTracker sessionTimeout = component.preferences().sessionTimeout;
                long duration = this.millis;
                sessionTimeout.saveToPrefs(duration);
                component.logger().debug.logValue(duration, "Session timeout duration set");
                return;
            }
            default: {
                // The reset runs first, so the refresh sees the reset state; the AtomicReference
                // is created new here and nothing in this class reads it.
                this.manager.resetState(true, this.millis);
                this.manager.appContext.eventManager().refresh(new AtomicReference<>());
                return;
            }
        }
    }
}
