// Stand-in for transport.SocketTransport, part of gRPC-okhttp's transport internals (grpc-okhttp):
// just the members the code names.
package transport;

public class SocketTransport {
    /**
     * Ignores the failure, whereas gRPC-okhttp's transport begins shutting down on it.
     */
    public Object onException(Object a0) {
        return null;
    }

    public Runnable readerTask;

    public java.util.concurrent.Executor executor;

    public final Object lock = new Object();

    public int maxConcurrentStreams;

    public Object startPendingStreams() {
        return null;
    }
}
