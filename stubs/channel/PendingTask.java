// AUTO-STUB Stand-in for channel.PendingTask.
package channel;

public class PendingTask {
    public static Object runPending() {
        return null;
    }
}
