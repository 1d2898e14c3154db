// Stand-in for a media3-session internal (shrunk name F0_2): MediaSessionStub.
package B1;

public class F0_2 {

    public static void r5(s_2 controller, int sequenceNumber, Q0_2 result) {
    }
}
