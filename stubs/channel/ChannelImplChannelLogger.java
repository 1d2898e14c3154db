// Stand-in for the type of ChannelImpl.channelLogger: part of gRPC's channel internals (grpc, used
// by Firebase In-App Messaging); just the members the code names.
package channel;

public class ChannelImplChannelLogger {
    public Object log(int a0, String a1) {
        return null;
    }
}
