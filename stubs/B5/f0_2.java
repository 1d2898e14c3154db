// Stand-in for com.google.common.collect.ImmutableList (guava, as shaded into media3), shrunk name;
// F is the empty list and hands on to guava's.
package B5;

import com.google.common.collect.ImmutableList;

public abstract class f0_2 {
    public static final ImmutableList F = ImmutableList.of();
}
