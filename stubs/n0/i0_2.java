// Stand-in for media3-common's TrackGroup (shrunk name); a is its length.
package n0;

public class i0_2 {
    public int a;
}
