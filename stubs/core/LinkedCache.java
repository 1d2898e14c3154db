// Stand-in for a LinkedHashMap-based cache (library unknown).
package core;

import java.util.LinkedHashMap;

public class LinkedCache extends LinkedHashMap<Object, Object> {

    public LinkedCache(int initialCapacity, float loadFactor, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
    }
}
