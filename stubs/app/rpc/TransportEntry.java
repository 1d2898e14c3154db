// Stand-in for gRPC's InternalSubchannel transport entry (grpc).
package app.rpc;

public class TransportEntry {
}
