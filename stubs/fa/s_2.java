// Stand-in for Okio's BufferedSource (okio, not served here; shrunk name s_2) over an InputStream;
// F() is inputStream().
package fa;

import java.io.InputStream;

public class s_2 implements c_2 {
    public final InputStream stream;

    public s_2(InputStream stream) {
        this.stream = stream;
    }

    public InputStream F() {
        return stream;
    }
}
