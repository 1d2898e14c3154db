// Stand-in for a media3 handler wrapper (shrunk name) with post.
package F1;

public class c_2 {

    public boolean post(Runnable runnable) {
        return false;
    }
}
