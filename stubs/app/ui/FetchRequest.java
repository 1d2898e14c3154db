// Stand-in for Picasso's Request: the image URI and the target size.
package app.ui;

import android.net.Uri;

public class FetchRequest {
    public Uri uri;
    public int targetWidth;
    public int targetHeight;

    public boolean hasSize() {
        return targetWidth != 0 || targetHeight != 0;
    }
}
