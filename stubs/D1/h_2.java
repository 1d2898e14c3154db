// Stand-in for media3-ui's track selection adapter of PlayerControlView (obfuscated name); g is
// the control view.
package D1;

public class h_2 {
    public t_2 g;
}
