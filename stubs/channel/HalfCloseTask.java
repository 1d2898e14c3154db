// AUTO-STUB Stand-in for channel.HalfCloseTask.
package channel;

public class HalfCloseTask {
    public static Object call;
}
