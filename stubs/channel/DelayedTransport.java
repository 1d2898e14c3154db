// AUTO-STUB Stand-in for channel.DelayedTransport.
package channel;

public class DelayedTransport {
    public Object reprocess(Object a0) {
        return null;
    }
}
