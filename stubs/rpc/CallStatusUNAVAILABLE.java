// AUTO-STUB Stand-in for the type of CallStatus.UNAVAILABLE.
package rpc;

public class CallStatusUNAVAILABLE {
    public Object withDescription(String a0) {
        return null;
    }
}
