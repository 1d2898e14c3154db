// Stand-in for a Google datatransport internal (shrunk name O_2): the SQLiteEventStore cursor reader, kind picked by the int.
package B1;

public class O_2 {
    public final Object store;
    public final Object counts;
    public final Object builder;
    public final int kind;

    public O_2(Object store, Object counts, Object builder, int kind) {
        this.store = store;
        this.counts = counts;
        this.builder = builder;
        this.kind = kind;
    }
}
