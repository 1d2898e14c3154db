// AUTO-STUB Stand-in for the type of LazySet.values.
package inject;

public class LazySetValues {
    public Object add(Object a0) {
        return null;
    }
}
