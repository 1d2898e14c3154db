// Stand-in for channel.StreamState, part of gRPC's channel internals (grpc, used by Firebase In-App
// Messaging): just the members the code names.
package channel;

public class StreamState {
    public void onDeframeFailure(Throwable error) {
    }

    public Deframer deframer;
}
