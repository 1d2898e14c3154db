// Stand-in for the type of CallStatus.UNAVAILABLE: part of gRPC's API types (grpc); just the
// members the code names.
package rpc;

public class CallStatusUNAVAILABLE {
    public Object withDescription(String a0) {
        return null;
    }
}
