// Stand-in for events.EventDispatch, part of media3's analytics event dispatch (media3-exoplayer):
// just the members the code names.
package events;

public class EventDispatch {
    public EventDispatch(Object a0, Object a1, int a2) {
    }
}
