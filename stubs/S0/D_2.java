// Stand-in for androidx.media3.extractor.SingleSampleExtractor (media3), shrunk name; built with the
// container mime type and two unused signature values.
package S0;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class D_2 implements o_2 {
    public final String containerMimeType;

    public D_2(String containerMimeType, int fileSignature, int fileSignatureLength) {
        this.containerMimeType = containerMimeType;
    }

    @Override
    public void b() {
    }

    @Override
    public void c(long position, long timeUs) {
    }

    @Override
    public o_2 d() {
        return this;
    }

    @Override
    public int e(p_2 input, s_2 seekPosition) {
        // Extractor.RESULT_END_OF_INPUT
        return -1;
    }

    @Override
    public void h(q_2 output) {
    }

    /**
     * Always false, unlike media3's SingleSampleExtractor, which peeks for its file signature.
     */
    @Override
    public boolean i(p_2 input) {
        return false;
    }

    @Override
    public List j() {
        return ImmutableList.of();
    }
}
