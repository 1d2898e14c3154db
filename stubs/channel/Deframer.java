// AUTO-STUB Stand-in for channel.Deframer.
package channel;

public class Deframer {
    public boolean isClosed() {
        return false;
    }

    public Object pendingDeliveries;

    public Object deliver() {
        return null;
    }
}
