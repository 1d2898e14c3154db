// Stand-in for androidx.media3.extractor.DefaultExtractorInput (media3), shrunk name: r peekFully,
// a advancePeekPosition.
package S0;

public class l_2 implements p_2 {

    /**
     * Reads nothing and always gives false.
     */
    public boolean r(byte[] target, int offset, int length, boolean allowEndOfInput) {
        return false;
    }

    public boolean a(int length, boolean allowEndOfInput) {
        return false;
    }
}
