// Stand-in for channel.ChannelImpl, part of gRPC's channel internals (grpc, used by Firebase In-App
// Messaging): just the members the code names.
package channel;

public class ChannelImpl {
    public Object exitIdleMode() {
        return null;
    }

    public Object lbHelper;

    public Object shutdownResolver(boolean a0) {
        return null;
    }

    public DelayedTransport delayedTransport;

    public ChannelImplChannelLogger channelLogger;

    public ChannelImplStateManager stateManager;

    public MeasurementComponent inUseAggregator;

    public Object idleGuard;

    public ChannelImplSyncContext syncContext;

    public boolean resolverStarted;

    public ChannelImplNameResolver nameResolver;

    public static Object SHUTDOWN_STATUS;
}
