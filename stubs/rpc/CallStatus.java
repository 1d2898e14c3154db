// AUTO-STUB Stand-in for rpc.CallStatus.
package rpc;

public class CallStatus {
    public static CallStatusUNAVAILABLE UNAVAILABLE;
}
