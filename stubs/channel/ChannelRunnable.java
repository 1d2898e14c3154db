// Stand-in for channel.ChannelRunnable, part of gRPC's channel internals (grpc, used by Firebase
// In-App Messaging): just the members the code names.
package channel;

public class ChannelRunnable implements Runnable {
    public Object target;

    public ChannelRunnable(Object a0, int a1, Object a2) {
    }

    @Override
    public void run() {
    }
}
