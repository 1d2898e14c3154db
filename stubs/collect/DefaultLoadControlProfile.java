// Stand-in for Guava's ImmutableList (invented name in the decompiled code); the constants are the
// empty list under the names the callers use.
package collect;

import com.google.common.collect.ImmutableList;

import java.util.AbstractList;

public class DefaultLoadControlProfile extends AbstractList<Object> {
    public static final DefaultLoadControlProfile DEFAULT = new DefaultLoadControlProfile(ImmutableList.of());
    public static final DefaultLoadControlProfile EMPTY = DEFAULT;
    public static final DefaultLoadControlProfile EMPTY_LIST = DEFAULT;
    public static final DefaultLoadControlProfile F = DEFAULT;

    public final ImmutableList<Object> list;

    public DefaultLoadControlProfile(ImmutableList<Object> list) {
        this.list = list;
    }

    @Override
    public Object get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }
}
