// AUTO-STUB Stand-in for channel.CallHandle.
package channel;

public class CallHandle {
    public static Object halfClose() {
        return null;
    }
}
