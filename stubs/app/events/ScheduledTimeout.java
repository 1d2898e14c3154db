// Stand-in for app.events.ScheduledTimeout, part of the measurement SDK's internals
// (play-services-measurement): just the members the code names.
package app.events;

public class ScheduledTimeout {
    public Object cancel() {
        return null;
    }
}
