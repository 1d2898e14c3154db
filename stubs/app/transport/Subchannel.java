// Stand-in for gRPC's InternalSubchannel (grpc).
package app.transport;

import app.rpc.EventLogger;
import app.rpc.RpcStatus;
import app.rpc.SerialExecutor;

import java.util.HashMap;
import java.util.Map;

public class Subchannel {
    public final SerialExecutor syncContext = new SerialExecutor();
    public final EventLogger channelLogger = new EventLogger();
    public final Registry registry = new Registry();

    public static String describe(RpcStatus status) {
        return String.valueOf(status);
    }

    /** gRPC's InternalChannelz. */
    public static class Registry {
        public final Map<Long, Object> entries = new HashMap<>();
    }
}
