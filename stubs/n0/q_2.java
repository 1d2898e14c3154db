// Stand-in for media3-common's Format (shrunk name); m is the sample MIME type.
package n0;

public class q_2 {
    public String m;
}
