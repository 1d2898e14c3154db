// Stands in for androidx.palette's Palette.Builder (not served here) over a bitmap; generate()
// gives a palette without swatches.
package app.playback;

import M1.e_2;

public final class BitmapSource {
    public final Object bitmap;

    public BitmapSource(Object bitmap) {
        this.bitmap = bitmap;
    }

    public e_2 generate() {
        return new e_2();
    }
}
