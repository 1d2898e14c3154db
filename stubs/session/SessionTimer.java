// AUTO-STUB Stand-in for session.SessionTimer.
package session;

public class SessionTimer {
    public Object recordEngagement(long a0, boolean a1, boolean a2) {
        return null;
    }

    public Object timeout;
}
