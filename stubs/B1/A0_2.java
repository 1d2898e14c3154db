// Stand-in for a datatransport SQLiteEventStore query function (shrunk name, merged lambda).
package B1;

public class A0_2 {
    public final int kind;

    public A0_2(int kind) {
        this.kind = kind;
    }
}
