// Stand-in for consent.ConsentError, part of Google's User Messaging Platform internals
// (play-services ump): just the members the code names.
package consent;

public class ConsentError {
    public ConsentError(int a0, String a1) {
    }

    public Object toError() {
        return null;
    }
}
