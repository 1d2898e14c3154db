// Stand-in for Gson's JsonIOException (gson; shrunk name y_2; the real class is final), kind picked by the int.
package A5;

public class y_2 extends RuntimeException {
    public final int kind;

    public y_2(int kind, Throwable cause) {
        super(cause);
        this.kind = kind;
    }
}
