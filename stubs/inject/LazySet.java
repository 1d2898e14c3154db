// AUTO-STUB Stand-in for inject.LazySet.
package inject;

public class LazySet {
    public LazySetValues values;

    public LazySetPendingProviders pendingProviders;
}
