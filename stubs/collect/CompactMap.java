// Stand-in for the map of Guava's multimap builder (guava): a LinkedHashMap of collections.
package collect;

import java.util.LinkedHashMap;

public class CompactMap extends LinkedHashMap<Object, Object> {

    public static CompactMap create() {
        return new CompactMap();
    }
}
