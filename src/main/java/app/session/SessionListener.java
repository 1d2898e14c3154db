/*
 * Callbacks for a session's lifecycle: started, active, and ended with a duration.
 */
package app.session;

public interface SessionListener {
    void onSessionStarted();

    void onSessionActive();

    void onSessionEnded(long duration);
}
