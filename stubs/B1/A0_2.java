// Stand-in for a Google datatransport internal (shrunk name A0_2): a SQLiteEventStore query function, kind picked by the int.
package B1;

public class A0_2 {
    public final int kind;

    public A0_2(int kind) {
        this.kind = kind;
    }
}
