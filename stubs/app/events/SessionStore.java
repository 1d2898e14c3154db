// Stand-in for app.events.SessionStore, part of the measurement SDK's internals
// (play-services-measurement): just the members the code names.
package app.events;

public class SessionStore {
    public SessionStore(Object a0) {
    }

    public Object initialize() {
        return null;
    }
}
