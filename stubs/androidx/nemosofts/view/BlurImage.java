// Stands in for the app maker's view library (androidx.nemosofts.view.BlurImage): fastBlur gives
// a blurred copy, made by shrinking the bitmap by the radius and scaling it back with filtering.
package androidx.nemosofts.view;

import android.graphics.Bitmap;

public final class BlurImage {
    public static Bitmap fastBlur(Bitmap source, float scale, int radius) {
        int width = Math.max(1, Math.round(source.getWidth() * scale));
        int height = Math.max(1, Math.round(source.getHeight() * scale));
        int step = Math.max(1, radius / 4);
        Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, width / step), Math.max(1, height / step), true);
        return Bitmap.createScaledBitmap(small, width, height, true);
    }
}
