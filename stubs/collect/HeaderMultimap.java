// Stand-in for Guava's ImmutableListMultimap (guava) of RTSP headers.
package collect;

import java.util.Collections;
import java.util.Iterator;

public class HeaderMultimap {
    public final Entries entries = new Entries();

    public PlayerDefaults getAll(String name) {
        return null;
    }

    /** Its ImmutableMap of entries. */
    public static class Entries {

        public KeySet keySet() {
            return new KeySet();
        }
    }

    /** Its ImmutableSet of names. */
    public static class KeySet {

        public Iterator<Object> unmodifiableIterator() {
            return Collections.emptyIterator();
        }
    }
}
