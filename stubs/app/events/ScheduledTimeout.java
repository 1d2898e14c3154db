// AUTO-STUB Stand-in for app.events.ScheduledTimeout.
package app.events;

public class ScheduledTimeout {
    public static Object cancel() {
        return null;
    }
}
