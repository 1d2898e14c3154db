// Stand-in for channel.RetryingStream, part of gRPC's channel internals (grpc, used by Firebase
// In-App Messaging): just the members the code names.
package channel;

public class RetryingStream {
    public boolean closed;

    public RetryingStreamRetryTimer retryTimer;

    public Object drain(Object a0) {
        return null;
    }
}
