/*
 * Carries up to three untyped arguments plus a timestamp to run one screen or event update later.
 * The mode decides how target and the arguments are cast, so callers must pass types that match
 * the mode or run throws ClassCastException.
 */
package app.events;

import android.os.Bundle;

// Mode 0 sets the current screen, mode 1 records an event, any other mode logs a screen view.
public final class DeferredTask implements Runnable {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final long timestamp;
    public final Object target;

    public DeferredTask(Object target, Object arg1, Object arg2, Object arg3, long timestamp, int mode) {
        this.mode = mode;
        this.first = arg1;
        this.second = arg2;
        this.third = arg3;
        this.timestamp = timestamp;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                String screenName = (String) second;
                AppRuntime app = ((EventOwner) target).host;
                String className = (String) first;
                // With no class name only the screen name changes, and only when no name is set
                // yet or it equals the new one; in that case the current screen object is set to
                // null.
                if (className == null) {
                    app.getHelper().beginBatch();
                    String existing = app.currentScreenName;
                    if (existing == null || existing.equals(screenName)) {
                        app.currentScreenName = screenName;
                        app.currentScreen = null;
                    }
                } else {
                    // With a class name a new ScreenInfo is built from the third argument, the
                    // class name and the timestamp, and both fields are overwritten whatever
                    // screen was current.
                    ScreenInfo screen = new ScreenInfo((String) third, className, timestamp);
                    app.getHelper().beginBatch();
                    String existing = app.currentScreenName;
                    if (existing != null) {
                        existing.equals(screenName);
                    }
                    app.currentScreenName = screenName;
                    app.currentScreen = screen;
                }
                return;
            }
            case 1: {
                MeasurementManager manager = (MeasurementManager) target;
                String trackingId = (String) first;
                String packageName = (String) second;
                Object data = third;
                // The call takes the timestamp and the third argument before the tracking id and
                // package name, unlike the field order.
                manager.recordEvent(timestamp, data, trackingId, packageName);
                return;
            }
            default: {
                ScreenTracker tracker = (ScreenTracker) target;
                Bundle params = (Bundle) first;
                ScreenInfo screen = (ScreenInfo) second;
                ScreenInfo currentScrn = (ScreenInfo) third;
                // The screen name and class keys are removed so they do not reach the screen_view
                // bundle; this changes the caller's Bundle in place.
                params.remove("screen_name");
                params.remove("screen_class");
                EventMeasurement eventHandler = tracker.getEventBuilder();
                Bundle ecommerceBundle = eventHandler.buildScreenBundle("screen_view", params, null, false);
                tracker.trackScreenView(screen, currentScrn, this.timestamp, true, ecommerceBundle);
                return;
            }
        }
    }
}
