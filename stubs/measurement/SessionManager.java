// Stand-in for the measurement SDK's session manager (measurement).
package measurement;

import android.os.Bundle;

import app.events.PreferenceHolder;

public class SessionManager {
    public Object context;
    public final PreferenceHolder prefs = new PreferenceHolder();
    public final Log logger = new Log();
    public final EventLog eventLogger = new EventLog();

    public void checkReady() {
    }

    public void checkNotReleased() {
    }

    public PreferenceHolder getPrefs() {
        return prefs;
    }

    public Log getLogger() {
        return logger;
    }

    public EventLog getEventLogger() {
        return eventLogger;
    }

    /** The measurement log with its info channel. */
    public static class Log {
        public final Channel info = new Channel();
    }

    /** One log channel. */
    public static class Channel {

        public void log(String message) {
        }

        public void logWithTime(long time, String message) {
        }
    }

    /** The measurement event logger. */
    public static class EventLog {

        public void setUserPropertyWithTime(long time, Object value, String origin, String name) {
        }

        public void logEventWithTime(long time, Bundle params, String origin, String name) {
        }
    }
}
