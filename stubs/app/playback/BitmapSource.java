// Stands in for androidx.palette's Palette.Builder (not served here) over a bitmap; generate()
// gives a palette whose one swatch (for the target the app asks for, f_2.f) is the bitmap's
// average colour.
package app.playback;

import android.graphics.Bitmap;

import M1.d_2;
import M1.e_2;
import M1.f_2;

public final class BitmapSource {
    public final Object bitmap;

    public BitmapSource(Object bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Palette.Builder quantizes the bitmap into several swatches; this returns only one, for
     * f_2.f.
     */
    public e_2 generate() {
        e_2 palette = new e_2();
        d_2 swatch = new d_2();
        swatch.d = Bitmap.createScaledBitmap((Bitmap) bitmap, 1, 1, true).getPixel(0, 0) | 0xFF000000;
        palette.b.put(f_2.f, swatch);
        return palette;
    }
}
