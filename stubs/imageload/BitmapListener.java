// Stands in for Picasso's Target (under the names the glossy home screens use).
package imageload;

import android.graphics.Bitmap;

public interface BitmapListener {
    void onBitmapLoaded(Bitmap bitmap);

    void onBitmapFailed();
}
