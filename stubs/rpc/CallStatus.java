// Stand-in for rpc.CallStatus, part of gRPC's API types (grpc): just the members the code names.
package rpc;

public class CallStatus {
    public static CallStatusUNAVAILABLE UNAVAILABLE;
}
