// Stand-in for gRPC's Metadata (grpc).
package rpc;

public class Metadata {
}
