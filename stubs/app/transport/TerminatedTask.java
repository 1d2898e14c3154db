// Stand-in for gRPC's InternalSubchannel terminated task (grpc), kind picked by the int.
package app.transport;

public class TerminatedTask implements Runnable {
    public final Object listener;
    public final int kind;

    public TerminatedTask(Object listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
