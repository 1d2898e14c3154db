// Stand-in for Picasso's RequestHandler.Result (shrunk name N_2): a bitmap or a source, how it was loaded, its EXIF orientation.
package N4;

import android.graphics.Bitmap;

public class N_2 {
    public final Bitmap bitmap;
    public final fa.c_2 source;
    public final int loadedFrom;
    public final int exifOrientation;

    public N_2(Bitmap bitmap, fa.c_2 source, int loadedFrom, int exifOrientation) {
        this.bitmap = bitmap;
        this.source = source;
        this.loadedFrom = loadedFrom;
        this.exifOrientation = exifOrientation;
    }
}
