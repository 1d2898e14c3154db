// AUTO-STUB Stand-in for channel.StreamState.
package channel;

public class StreamState {
    public Deframer deframer;
}
