// Stand-in for media3's TrackGroup (media3-common; shrunk name i0_2): a is its length.
package n0;

public class i0_2 {
    public int a;
}
