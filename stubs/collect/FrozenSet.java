// Stand-in for Guava's ImmutableSet (guava).
package collect;

import java.util.HashSet;

public class FrozenSet extends HashSet<Object> {
}
