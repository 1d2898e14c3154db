// Stand-in for Guava's ImmutableList and its factory methods (invented name in the decompiled code).
package collect;

import com.google.common.collect.ImmutableList;

public final class PlayerDefaults extends DefaultLoadControlProfile {
    public PlayerDefaults(ImmutableList<Object> list) {
        super(list);
    }

    public static PlayerDefaults copyOf(Object elements) {
        // A null argument gives an empty list here, unlike Guava's copyOf, which throws.
        return new PlayerDefaults(elements == null ? ImmutableList.of() : ImmutableList.copyOf((Iterable<?>) elements));
    }

    public static DefaultLoadControlProfile of(Object... elements) {
        return new DefaultLoadControlProfile(ImmutableList.copyOf(elements));
    }
}
