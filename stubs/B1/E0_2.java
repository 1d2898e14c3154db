// Stand-in for a media3-session internal (shrunk name E0_2): MediaSessionStub.SessionTask.
package B1;

public interface E0_2 {

    Object i(F_2 session, s_2 controller, int sequenceNumber);
}
