// AUTO-STUB Stand-in for events.EventDispatch.
package events;

public class EventDispatch {
    public EventDispatch(Object a0, Object a1, int a2) {
    }
}
