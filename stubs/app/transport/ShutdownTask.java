// Stand-in for gRPC's InternalSubchannel shutdown task (grpc), kind picked by the int.
package app.transport;

public class ShutdownTask implements Runnable {
    public final Object listener;
    public final int kind;
    public final Object status;

    public ShutdownTask(Object listener, int kind, Object status) {
        this.listener = listener;
        this.kind = kind;
        this.status = status;
    }

    @Override
    public void run() {
    }
}
