// AUTO-STUB Stand-in for channel.SerializingTask.
package channel;

public class SerializingTask {
    public static Object executor;
}
