// Stand-in for Okio's Okio helpers (okio; shrunk name h_2).
package F4;

public final class h_2 {

    public static fa.c_2 J(Object source) {
        return null;
    }

    public static fa.s_2 e(fa.c_2 source) {
        return null;
    }
}
