// AUTO-STUB Stand-in for channel.SubstreamTask.
package channel;

public class SubstreamTask {
    public Object substream;

    public Object callback;
}
