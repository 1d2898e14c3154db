// Stand-in for channel.DelayedTransport, part of gRPC's channel internals (grpc, used by Firebase
// In-App Messaging): just the members the code names.
package channel;

public class DelayedTransport {
    public Object reprocess(Object a0) {
        return null;
    }
}
