// Stand-in for Guava's ImmutableList factory methods (invented name in the decompiled code).
package collect;

import com.google.common.collect.ImmutableList;

public final class PlayerDefaults {
    /** An unused local's source in the players; nothing sets it. */
    public static PlayerConfig config;
    public static PlayerConfig CONFIG;

    public static DefaultLoadControlProfile of(Object... elements) {
        return new DefaultLoadControlProfile(ImmutableList.copyOf(elements));
    }
}
