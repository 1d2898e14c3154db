// AUTO-STUB Stand-in for consent.ConsentError.
package consent;

public class ConsentError {
    public ConsentError(int a0, String a1) {
    }

    public Object toError() {
        return null;
    }
}
