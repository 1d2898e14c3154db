// Stand-in for media3's Format (media3-common; shrunk name q_2): m is sampleMimeType.
package n0;

public class q_2 {
    public String m;
}
