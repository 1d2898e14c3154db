// Stand-in for the type of LazySet.pendingProviders: part of Firebase components / Dagger
// internals; just the members the code names.
package inject;

public class LazySetPendingProviders {
    public Object add(Object a0) {
        return null;
    }
}
