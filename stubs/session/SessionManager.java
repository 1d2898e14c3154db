// Stand-in for the cast framework's CastContext and its SessionManager (invented name in the decompiled
// code; getSession() is getSessionManager()). There is no cast device here: startSession() is the user
// picking the stand-in device, which starts a CastSession and tells each registered listener, and
// endSession() ends it. One session at a time.
package session;

import java.util.ArrayList;
import java.util.List;

import cast.CastSession;
import cast.SessionListener;

public class SessionManager {
    private static SessionManager instance;
    public final List<SessionListener> listeners = new ArrayList<>();
    public CastSession currentSession;

    /**
     * The context is ignored; the cast framework's CastContext.getSharedInstance reads its options
     * from the app through it.
     */
    public static synchronized SessionManager getInstance(android.content.Context context) {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    public SessionManager getSession() {
        return this;
    }

    public void addListener(SessionListener listener) {
        listeners.add(listener);
    }

    public void removeListener(SessionListener listener) {
        listeners.remove(listener);
    }

    public void startSession() {
        endSession();
        currentSession = new CastSession();
        for (SessionListener listener : new ArrayList<>(listeners)) {
            listener.onSessionStarting(currentSession);
            // The session id passed here is the session's identity hash in hex, not an id from a
            // receiver app.
            listener.onSessionStarted(currentSession, Integer.toHexString(System.identityHashCode(currentSession)));
        }
    }

    public void endSession() {
        CastSession session = currentSession;
        if (session != null) {
            currentSession = null;
            for (SessionListener listener : new ArrayList<>(listeners)) {
                listener.onSessionEnding(session);
                // onSessionEnded always gets error code 0 here, whatever ended the session.
                listener.onSessionEnded(session, 0);
            }
        }
    }
}
