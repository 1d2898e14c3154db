// Stand-in for Guava's ImmutableList.Builder (guava; shrunk name I_2), over a list.
package B5;

import java.util.ArrayList;

public class I_2 {
    public final ArrayList<Object> items = new ArrayList<>();

    public I_2 a(Object item) {
        items.add(item);
        return this;
    }

    /**
     * Always null, unlike Guava's build().
     */
    public f0_2 l() {
        return null;
    }
}
