// Stand-in for fonts.FontCallback, part of androidx.core's font provider internals: just the
// members the code names. Kept under app.fonts: a top-level "fonts" package on the classpath hides
// the android-all fonts that Robolectric's native graphics load (its lookup of "fonts/").
package app.fonts;

public class FontCallback {
    public Object onTypefaceRetrieved(Object a0) {
        return null;
    }
}
