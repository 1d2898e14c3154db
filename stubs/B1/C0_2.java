// Stand-in for media3-session's MediaSessionStub.ControllerPlayerTask (shrunk name).
package B1;

public interface C0_2 {
    void a(L0_2 player, s_2 controller);
}
