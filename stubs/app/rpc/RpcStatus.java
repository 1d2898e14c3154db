// Stand-in for gRPC's Status (grpc).
package app.rpc;

public class RpcStatus {
}
