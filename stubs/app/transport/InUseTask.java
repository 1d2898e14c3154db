// Stand-in for gRPC's InternalSubchannel in-use task (grpc).
package app.transport;

public class InUseTask implements Runnable {
    public final Subchannel subchannel;
    public final TransportHandle transport;
    public final boolean inUse;

    public InUseTask(Subchannel subchannel, TransportHandle transport, boolean inUse) {
        this.subchannel = subchannel;
        this.transport = transport;
        this.inUse = inUse;
    }

    @Override
    public void run() {
    }
}
