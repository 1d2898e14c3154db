// Stand-in for app.events.EventListener, part of the measurement SDK's internals
// (play-services-measurement): just the members the code names.
package app.events;

public class EventListener {
    public EventListener(Object a0) {
    }
}
