// Stand-in for a play-services-measurement internal (Firebase Analytics): the client-side runtime
// context that the components share.
package app.events;

import java.util.concurrent.atomic.AtomicInteger;

public class AppContext {
    public ConfigReader config = new ConfigReader();
    public int pendingInits;
    public final AtomicInteger initializedCount = new AtomicInteger();
    public final Logger logger = new Logger();
    public final EventMeasurement eventBuilder = new EventMeasurement();
    public final PreferenceHolder preferences = new PreferenceHolder();
    public EventManager eventManager;

    public EventManager eventManager() {
        return eventManager;
    }

    /** Checks that the caller is on the worker thread. */
    public void beginBatch() {
    }

    public Object clock;
    public final SessionTracker sessionTracker = new SessionTracker();

    public SessionTracker getSessionTracker() {
        return sessionTracker;
    }

    public boolean isAnalyticsEnabled() {
        return false;
    }

    /** The measurement session tracker. */
    public static class SessionTracker {

        public void startNewSession() {
        }
    }
}
