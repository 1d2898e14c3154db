// Stand-in for measurement.ScheduledTask, part of the measurement SDK's internals
// (play-services-measurement): just the members the code names.
package measurement;

public class ScheduledTask {
    public ScheduledTask(Object a0) {
    }
}
