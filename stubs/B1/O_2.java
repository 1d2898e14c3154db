// Stand-in for a datatransport SQLiteEventStore row function (shrunk name, merged lambda).
package B1;

import java.util.HashMap;

public class O_2 {
    public final int kind;

    public O_2(H3.h_2 store, HashMap counts, u2.n_2 metrics, int kind) {
        this.kind = kind;
    }
}
