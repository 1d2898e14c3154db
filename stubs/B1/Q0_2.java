// Stand-in for a media3-session internal (shrunk name Q0_2): SessionResult.
package B1;

public class Q0_2 {
    public final int resultCode;

    public Q0_2(int resultCode) {
        this.resultCode = resultCode;
    }
}
