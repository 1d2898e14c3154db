// Stands in for Picasso's Target: receives the loaded picture, or hears that loading failed.
package app.callbacks;

import android.graphics.Bitmap;

public interface BitmapTarget {
    void onBitmapLoaded(Bitmap bitmap);

    void onLoadFailed();
}
