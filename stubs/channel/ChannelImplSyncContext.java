// Stand-in for the type of ChannelImpl.syncContext: part of gRPC's channel internals (grpc, used by
// Firebase In-App Messaging); just the members the code names.
package channel;

public class ChannelImplSyncContext {
    public Object checkThread() {
        return null;
    }
}
