// Stand-in for the type of SubchannelShutdownTask.subchannel: part of gRPC's channel internals
// (grpc, used by Firebase In-App Messaging); just the members the code names.
package channel;

public class SubchannelShutdownTaskSubchannel {
    public java.util.concurrent.Executor executor;
}
