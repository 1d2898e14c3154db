// AUTO-STUB Stand-in for the type of ChannelImpl.syncContext.
package channel;

public class ChannelImplSyncContext {
    public Object checkThread() {
        return null;
    }
}
