// Stand-in for the type of RetryingStream.retryTimer: part of gRPC's channel internals (grpc, used
// by Firebase In-App Messaging); just the members the code names.
package channel;

public class RetryingStreamRetryTimer {
    public Object cancel() {
        return null;
    }
}
