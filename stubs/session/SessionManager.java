// Stand-in for the cast framework's CastContext and its SessionManager (invented name in the decompiled
// code; getSession() is getSessionManager()). There is no cast device here, so no session ever starts
// and the listeners are never called.
package session;

import java.util.ArrayList;
import java.util.List;

import catchup.CatchUpHolder;

public class SessionManager {
    private static SessionManager instance;
    public final List<CatchUpHolder> listeners = new ArrayList<>();

    public static synchronized SessionManager getInstance(android.content.Context context) {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    public SessionManager getSession() {
        return this;
    }

    public void addListener(CatchUpHolder listener) {
        listeners.add(listener);
    }

    public void removeListener(CatchUpHolder listener) {
        listeners.remove(listener);
    }
}
