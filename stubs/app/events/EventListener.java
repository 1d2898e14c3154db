// AUTO-STUB Stand-in for app.events.EventListener.
package app.events;

public class EventListener {
    public EventListener(Object a0) {
    }
}
