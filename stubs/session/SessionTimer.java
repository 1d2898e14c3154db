// Stand-in for session.SessionTimer, part of androidx.media2 session internals: just the members
// the code names.
package session;

public class SessionTimer {
    public Object recordEngagement(long a0, boolean a1, boolean a2) {
        return null;
    }

    public Object timeout;
}
