// Stand-in for media3-session's MediaSessionStub (shrunk name); r5 is sendSessionResult.
package B1;

public class F0_2 {

    public static void r5(s_2 controller, int seq, Q0_2 result) {
    }
}
