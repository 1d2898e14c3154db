// AUTO-STUB Stand-in for the type of ChannelImpl.stateManager.
package channel;

public class ChannelImplStateManager {
    public Object gotoState(Object a0) {
        return null;
    }
}
