// Stand-in for an androidx.activity lifecycle observer (shrunk name e_2), kind picked by the int.
package androidx.activity;

public class e_2 {
    public final int kind;
    public final Object target;

    public e_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
