// AUTO-STUB Stand-in for channel.Subchannel.
package channel;

public class Subchannel {
    public ClientTransport shutdownTransport;

    public Object shutdownTask;
}
