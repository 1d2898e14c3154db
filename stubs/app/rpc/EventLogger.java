// Stand-in for gRPC's ChannelLogger (grpc).
package app.rpc;

public class EventLogger {

    public void log(int level, String message, Object... args) {
    }
}
