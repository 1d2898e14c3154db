// Stand-in for gRPC's Channel (grpc).
package rpc;

public class Channel {
}
