// Stand-in for a media3-session internal (shrunk name C0_2): MediaSessionStub.ControllerPlayerTask.
package B1;

public interface C0_2 {

    void a(L0_2 player, s_2 controller);
}
