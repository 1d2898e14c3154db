// Stand-in for gRPC's SynchronizationContext (grpc): runs each task in order.
package app.rpc;

import java.util.concurrent.Executor;

public class SerialExecutor implements Executor {

    @Override
    public synchronized void execute(Runnable task) {
        // Nested tasks run at once here, where gRPC queues them until the current task ends.
        task.run();
    }
}
