// AUTO-STUB Stand-in for callback.CatchUpHolder.
package callback;

public class CatchUpHolder {
    public Object onError(String a0, Object a1) {
        return null;
    }
}
