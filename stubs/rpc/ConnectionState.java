// AUTO-STUB Stand-in for rpc.ConnectionState.
package rpc;

public class ConnectionState {
    public static Object IDLE;
}
