// Stand-in for the type of ChannelImpl.nameResolver: part of gRPC's channel internals (grpc, used
// by Firebase In-App Messaging); just the members the code names.
package channel;

public class ChannelImplNameResolver {
    public Object refresh() {
        return null;
    }
}
