// Stand-in for channel.Subchannel, part of gRPC's channel internals (grpc, used by Firebase In-App
// Messaging): just the members the code names.
package channel;

public class Subchannel {
    public ClientTransport shutdownTransport;

    public Object shutdownTask;
}
