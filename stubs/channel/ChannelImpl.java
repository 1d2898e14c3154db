// AUTO-STUB Stand-in for channel.ChannelImpl.
package channel;

public class ChannelImpl {
    public static Object exitIdleMode() {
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
