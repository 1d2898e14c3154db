// Stand-in for channel.PendingTask, part of gRPC's channel internals (grpc, used by Firebase In-App
// Messaging): just the members the code names.
package channel;

public class PendingTask {
    public Object runPending() {
        return null;
    }
}
