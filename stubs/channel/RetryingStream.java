// AUTO-STUB Stand-in for channel.RetryingStream.
package channel;

public class RetryingStream {
    public static boolean closed;

    public static RetryingStreamRetryTimer retryTimer;

    public static Object drain(Object a0) {
        return null;
    }
}
