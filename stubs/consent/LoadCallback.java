// AUTO-STUB Stand-in for consent.LoadCallback.
package consent;

public class LoadCallback {
    public Object deliverError(Object a0) {
        return null;
    }
}
