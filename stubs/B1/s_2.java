// Stand-in for media3-session's MediaSession.ControllerInfo (shrunk name); c is the interface version.
package B1;

public class s_2 {
    public int c;
}
