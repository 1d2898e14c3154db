// Stand-in for Picasso's RequestHandler statics that build BitmapFactory.Options and the sample size.
package app.ui;

import android.graphics.BitmapFactory;

public final class BitmapOptions {

    public static BitmapFactory.Options createBitmapOptions(FetchRequest request) {
        // Picasso sets inJustDecodeBounds for sized requests and may return null; these options
        // are always blank.
        return new BitmapFactory.Options();
    }

    public static void calculateInSampleSize(int reqWidth, int reqHeight, int width, int height,
            BitmapFactory.Options options, FetchRequest request) {
        int sample = 1;
        if (width > reqWidth || height > reqHeight) {
            sample = reqHeight == 0 ? width / Math.max(reqWidth, 1)
                    : reqWidth == 0 ? height / Math.max(reqHeight, 1)
                    : Math.min(height / reqHeight, width / reqWidth);
        }
        options.inSampleSize = Math.max(sample, 1);
        options.inJustDecodeBounds = false;
    }
}
