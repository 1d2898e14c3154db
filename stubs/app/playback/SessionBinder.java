// Stand-in for media3-session's MediaSessionStub.
package app.playback;

public class SessionBinder {
    public SessionImpl session;
}
