// AUTO-STUB Stand-in for app.events.SessionStore.
package app.events;

public class SessionStore {
    public SessionStore(Object a0) {
    }

    public Object initialize() {
        return null;
    }
}
