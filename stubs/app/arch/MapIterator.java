// Stand-in for androidx.arch.core's SafeIterableMap iterator (androidx), over the map's entries.
package app.arch;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class MapIterator implements Iterator<Map.Entry<Object, Object>> {
    private final Iterator<Map.Entry<Object, Object>> entries;

    public MapIterator(IterableMap map) {
        // Walks a snapshot, unlike SafeIterableMap's iterators, which follow removals made
        // meanwhile.
        entries = new ArrayList<>(map.entries.entrySet()).iterator();
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Map.Entry<Object, Object> next() {
        return entries.next();
    }
}
