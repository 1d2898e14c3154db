// AUTO-STUB Stand-in for the type of SubchannelShutdownTask.subchannel.
package channel;

public class SubchannelShutdownTaskSubchannel {
    public Object executor;
}
