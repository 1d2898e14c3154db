// Stand-in for channel.Deframer, part of gRPC's channel internals (grpc, used by Firebase In-App
// Messaging): just the members the code names.
package channel;

public class Deframer {
    public boolean isClosed() {
        return false;
    }

    public int pendingDeliveries;

    public Object deliver() {
        return null;
    }
}
