// Stand-in for androidx.media3.extractor.Extractor (media3) under R8's names: b release, c seek,
// d underlying implementation, e read, h init, i sniff, j sniff failure details.
package S0;

import java.util.List;

public interface o_2 {
    void b();

    void c(long position, long timeUs);

    o_2 d();

    int e(p_2 input, s_2 seekPosition);

    void h(q_2 output);

    boolean i(p_2 input);

    List j();
}
