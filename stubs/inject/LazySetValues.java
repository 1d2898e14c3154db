// Stand-in for the type of LazySet.values: part of Firebase components / Dagger internals; just the
// members the code names.
package inject;

public class LazySetValues {
    public Object add(Object a0) {
        return null;
    }
}
