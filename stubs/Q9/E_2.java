// Stand-in for OkHttp's ResponseBody (okhttp; shrunk name E_2).
package Q9;

public class E_2 {

    public long a() {
        return -1;
    }

    public Source h() {
        return new Source();
    }

    /** Its BufferedSource. */
    public static class Source {

        public Object F() {
            return null;
        }
    }
}
