// Stand-in for Guava's ImmutableMap (guava) of the bandwidth meter's initial bitrates.
package collections;

import java.util.HashMap;
import java.util.Map;

public class BitrateMap extends HashMap<Object, Object> {

    public BitrateMap(Map<?, ?> map) {
        super(map);
    }

    public static BitrateMap copyOf(Map<?, ?> map) {
        return new BitrateMap(map);
    }
}
