// Stand-in for androidx.media's MediaSessionCompat (media-compat).
package compat;

import java.util.ArrayList;

public class SessionCompat {
    public final Impl impl = new Impl();
    public final ArrayList<Object> activeListeners = new ArrayList<>();

    /** Its implementation, holding the framework session. */
    public static class Impl {
        public final Session session = new Session();
    }

    /** The framework MediaSession. */
    public static class Session {

        /**
         * Does nothing here, while MediaSession.setActive makes the session receive transport
         * controls.
         */
        public void setActive(boolean active) {
        }
    }
}
