// Stand-in for channel.SubstreamTask, part of gRPC's channel internals (grpc, used by Firebase
// In-App Messaging): just the members the code names.
package channel;

public class SubstreamTask {
    public Object substream;

    public Callback callback;

    /** Its RetriableStream callback. */
    public class Callback {
        public Object stream;
    }
}
