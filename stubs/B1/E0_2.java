// Stand-in for media3-session's MediaSessionStub.SessionTask (shrunk name).
package B1;

public interface E0_2 {
    Object i(F_2 session, s_2 controller, int seq);
}
