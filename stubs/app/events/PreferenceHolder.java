// Stand-in for a play-services-measurement internal (Firebase Analytics): the measurement preferences.
// Its sessionTimeout is a stored long preference, the kind app.handlers.TransferProgressTracker holds.
package app.events;

import android.content.SharedPreferences;

public class PreferenceHolder {

    public SharedPreferences getPreferences() {
        return null;
    }

    public final BooleanPref sessionStarted = new BooleanPref();
    public final LongPref lastActivityTime = new LongPref();
    public final LongPref sessionStartTime = new LongPref();
    public final StringPref referrer = new StringPref();
    public app.handlers.TransferProgressTracker sessionTimeout;

    public boolean isSessionTimedOut(long now) {
        return false;
    }

    /** A stored boolean. */
    public static class BooleanPref {
        public boolean value;

        public boolean get() {
            return value;
        }

        public void set(boolean value) {
            this.value = value;
        }
    }

    /** A stored long. */
    public static class LongPref {
        public long value;

        public void set(long value) {
            this.value = value;
        }
    }

    /** A stored string. */
    public static class StringPref {
        public String value;

        public String getValue() {
            return value;
        }
    }

    public final BooleanPref backgroundFlag = new BooleanPref();
}
