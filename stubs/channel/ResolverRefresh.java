// Stand-in for channel.ResolverRefresh, part of gRPC's channel internals (grpc, used by Firebase
// In-App Messaging): just the members the code names.
package channel;

public class ResolverRefresh {
    public ChannelImpl channel;
}
