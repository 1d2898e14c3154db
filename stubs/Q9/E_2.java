// Stand-in for OkHttp's ResponseBody (okhttp, not served here; shrunk name E_2): a() is
// contentLength(), h() source().
package Q9;

import java.io.InputStream;

public class E_2 {
    public final InputStream stream;
    public final long contentLength;

    public E_2(InputStream stream, long contentLength) {
        this.stream = stream;
        this.contentLength = contentLength;
    }

    public long a() {
        return contentLength;
    }

    public fa.s_2 h() {
        return new fa.s_2(stream);
    }
}
