// Stand-in for rpc.ConnectionState, part of gRPC's API types (grpc): just the members the code
// names.
package rpc;

public class ConnectionState {
    public static Object IDLE;
}
