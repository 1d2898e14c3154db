// AUTO-STUB Stand-in for measurement.ScheduledTask.
package measurement;

public class ScheduledTask {
    public ScheduledTask(Object a0) {
    }
}
