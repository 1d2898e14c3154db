// Stand-in for gRPC's ManagedClientTransport.Listener (grpc).
package app.transport;

import app.rpc.RpcStatus;

public interface TransportListener {

    void notifyStateChanged(boolean inUse);

    void shutdown(RpcStatus status);

    void transportTerminated2();
}
