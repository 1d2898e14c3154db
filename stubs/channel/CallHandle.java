// Stand-in for channel.CallHandle, part of gRPC's channel internals (grpc, used by Firebase In-App
// Messaging): just the members the code names.
package channel;

public class CallHandle {
    public Object halfClose() {
        return null;
    }
}
