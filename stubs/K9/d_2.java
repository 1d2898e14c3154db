// Stand-in for a kotlinx.coroutines completion handler (shrunk name d_2).
package K9;

public class d_2 {
    public final Object completer;
    public final int kind;
    public final Object job;

    public d_2(Object completer, int kind, Object job) {
        this.completer = completer;
        this.kind = kind;
        this.job = job;
    }
}
