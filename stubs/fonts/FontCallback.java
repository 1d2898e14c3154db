// Stand-in for fonts.FontCallback, part of androidx.core's font provider internals: just the
// members the code names.
package fonts;

public class FontCallback {
    public Object onTypefaceRetrieved(Object a0) {
        return null;
    }
}
