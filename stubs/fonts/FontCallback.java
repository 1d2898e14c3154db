// AUTO-STUB Stand-in for fonts.FontCallback.
package fonts;

public class FontCallback {
    public static Object onTypefaceRetrieved(Object a0) {
        return null;
    }
}
