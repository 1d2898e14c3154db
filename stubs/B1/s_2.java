// Stand-in for a media3-session internal (shrunk name s_2): MediaSession.ControllerInfo.
package B1;

public class s_2 {
    public int c;
}
