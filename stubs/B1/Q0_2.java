// Stand-in for media3-session's SessionResult (shrunk name).
package B1;

public class Q0_2 {
    public final int resultCode;

    public Q0_2(int resultCode) {
        this.resultCode = resultCode;
    }
}
