// Stand-in for androidx.arch.core's SafeIterableMap (androidx): entries in insertion order, with the live iterators.
package app.arch;

import java.util.LinkedHashMap;
import java.util.WeakHashMap;

public class IterableMap {
    public final LinkedHashMap<Object, Object> entries = new LinkedHashMap<>();
    public final WeakHashMap<Object, Boolean> iterators = new WeakHashMap<>();
}
