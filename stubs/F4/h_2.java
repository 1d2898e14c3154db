// Stand-in for Okio's Okio helpers (okio, not served here; shrunk name h_2): J is source(InputStream),
// e is buffer(Source).
package F4;

import java.io.InputStream;

public final class h_2 {

    public static fa.c_2 J(InputStream stream) {
        return new fa.s_2(stream);
    }

    public static fa.s_2 e(fa.c_2 source) {
        return (fa.s_2) source;
    }
}
