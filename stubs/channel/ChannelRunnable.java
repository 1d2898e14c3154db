// AUTO-STUB Stand-in for channel.ChannelRunnable.
package channel;

public class ChannelRunnable {
    public static Object target;

    public ChannelRunnable(Object a0, int a1, Object a2) {
    }
}
