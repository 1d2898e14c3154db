// AUTO-STUB Stand-in for channel.StartTask.
package channel;

public class StartTask {
    public static StartTaskStream stream;
}
