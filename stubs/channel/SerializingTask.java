// Stand-in for channel.SerializingTask, part of gRPC's channel internals (grpc, used by Firebase
// In-App Messaging): just the members the code names.
package channel;

public class SerializingTask {
    public Executor executor;

    /** gRPC's SerializingExecutor. */
    public class Executor {

        public void drainQueue() {
        }
    }
}
