// Stand-in for consent.LoadCallback, part of Google's User Messaging Platform internals
// (play-services ump): just the members the code names.
package consent;

public class LoadCallback {
    public Object deliverError(Object a0) {
        return null;
    }
}
