// Stand-in for gRPC-okhttp's OkHttpClientStream.TransportState (grpc-okhttp).
package transport;

public class TransportState extends channel.StreamState {
    public final Object lock = new Object();

    /**
     * Empty here, whereas grpc-okhttp's builds the request headers from these arguments.
     */
    public static void streamReady(TransportState state, Object headers, String path) {
    }
}
