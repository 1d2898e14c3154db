// Stand-in for a play-services-measurement internal (Firebase Analytics): the activity lifecycle
// callbacks, with their owner.
package app.events;

public class ActivityLifecycle {
    public Object owner;
}
