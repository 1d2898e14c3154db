// Stand-in for OkHttp's RealCall (okhttp; shrunk name g): N is canceled.
package U9;

public class g {
    public boolean N;
}
