// Stand-in for a play-services-measurement internal (Firebase Analytics): the client-side event logger.
package app.events;

import android.os.Bundle;

import core.MeasurementComponent;

public class MeasurementManager extends MeasurementComponent {
    public final AppContext appContext;
    public QuotaTracker quotaTracker;

    public MeasurementManager(AppContext context) {
        super(context);
        this.appContext = context;
    }

    public void recordEvent(long timestamp, Object data, String trackingId, String packageName) {
    }

    public void handleEvent(String origin, String name, long timestamp, Bundle params, boolean addDefaults, boolean fromApp, boolean checkName) {
    }

    public void verifyThread() {
    }

    public ReferrerHandler referrerHandler() {
        return null;
    }

    public void logEvent(String origin, String name, Bundle params) {
    }

    public void setUserProperty(String origin, String value, String name, boolean fromApp) {
    }

    public void resetState(boolean clear, long timestamp) {
    }

    public void logEvent(String origin, String name, Bundle params, boolean addDefaults, boolean fromApp, long timestamp) {
    }

    public Object app;

    public void checkOnWorkerThread() {
    }

    public void checkInitialized() {
    }
}
