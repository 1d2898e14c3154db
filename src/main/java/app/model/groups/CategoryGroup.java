/*
 * Holds one group as four final references set once by the constructor: a header Range, a raw item
 * List, a SourceHolder and a label.
 */
package app.model.groups;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CategoryGroup {

    public static final int EMPTY_COUNT = 0;
    public final Range header;
    /**
     * A raw List, stored as passed without copying.
     */
    public final List items;
    public final SourceHolder source;
    public final String label;

    static {
        // Result is discarded.
        Collections.unmodifiableList(new ArrayList<>());
    }

    public CategoryGroup(Range header, List items, SourceHolder source, String label) {
        this.header = header;
        this.items = items;
        this.source = source;
        this.label = label;
    }
}
