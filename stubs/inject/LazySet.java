// Stand-in for inject.LazySet, part of Firebase components / Dagger internals: just the members the
// code names.
package inject;

public class LazySet {
    public LazySetValues values;

    public LazySetPendingProviders pendingProviders;
}
