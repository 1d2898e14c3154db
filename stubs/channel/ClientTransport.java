// Stand-in for channel.ClientTransport, part of gRPC's channel internals (grpc, used by Firebase
// In-App Messaging): just the members the code names.
package channel;

public class ClientTransport {
    public Object shutdown(Object a0) {
        return null;
    }
}
