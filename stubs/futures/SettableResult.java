// Stand-in for futures.SettableResult, part of a library's settable future: just the members the
// code names.
package futures;

public class SettableResult {
    public Object set(Object a0) {
        return null;
    }

    public Object setException(Object a0) {
        return null;
    }
}
