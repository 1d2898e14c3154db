// Stand-in for channel.SubchannelShutdownTask, part of gRPC's channel internals (grpc, used by
// Firebase In-App Messaging): just the members the code names.
package channel;

public class SubchannelShutdownTask {
    public SubchannelShutdownTaskSubchannel subchannel;
}
