// Stand-in for the type of StartTask.stream: part of gRPC's channel internals (grpc, used by
// Firebase In-App Messaging); just the members the code names.
package channel;

public class StartTaskStream {
    public Object start() {
        return null;
    }
}
