// Stand-in for gRPC's ConnectionClientTransport (grpc) with its log id.
package app.transport;

public class TransportHandle {
    public final LogId logId = new LogId();

    public LogId logId() {
        return logId;
    }

    /** gRPC's InternalLogId. */
    public static class LogId {
        public long id;
    }
}
