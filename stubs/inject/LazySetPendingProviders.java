// AUTO-STUB Stand-in for the type of LazySet.pendingProviders.
package inject;

public class LazySetPendingProviders {
    public Object add(Object a0) {
        return null;
    }
}
