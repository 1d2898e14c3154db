// AUTO-STUB Stand-in for channel.SubchannelShutdownTask.
package channel;

public class SubchannelShutdownTask {
    public static SubchannelShutdownTaskSubchannel subchannel;
}
