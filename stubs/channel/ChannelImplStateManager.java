// Stand-in for the type of ChannelImpl.stateManager: part of gRPC's channel internals (grpc, used
// by Firebase In-App Messaging); just the members the code names.
package channel;

public class ChannelImplStateManager {
    public Object gotoState(Object a0) {
        return null;
    }
}
