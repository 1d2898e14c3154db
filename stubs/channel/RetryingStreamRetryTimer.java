// AUTO-STUB Stand-in for the type of RetryingStream.retryTimer.
package channel;

public class RetryingStreamRetryTimer {
    public Object cancel() {
        return null;
    }
}
