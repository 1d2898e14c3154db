// AUTO-STUB Stand-in for futures.SettableResult.
package futures;

public class SettableResult {
    public Object set(Object a0) {
        return null;
    }

    public Object setException(Object a0) {
        return null;
    }
}
