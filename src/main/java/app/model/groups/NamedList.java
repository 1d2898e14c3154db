/*
 * Pairs a title with a raw List of tags, both final; the constructor takes tags first, the reverse
 * of field order.
 */
package app.model.groups;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NamedList {

    public static final int DEFAULT_COUNT = 0;
    public final String title;
    public final List tags;

    static {
        // Result is discarded.
        Collections.unmodifiableList(new ArrayList<>());
    }

    public NamedList(List tags, String title) {
        this.title = title;
        this.tags = tags;
    }
}
