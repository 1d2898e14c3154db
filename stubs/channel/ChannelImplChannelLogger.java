// AUTO-STUB Stand-in for the type of ChannelImpl.channelLogger.
package channel;

public class ChannelImplChannelLogger {
    public Object log(int a0, String a1) {
        return null;
    }
}
