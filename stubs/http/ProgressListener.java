// Stand-in for media3's DataSourceBitmapLoader(Context) (invented name in the decompiled code).
package http;

import android.content.Context;

public class ProgressListener extends ActivityCallback {
    public ProgressListener(Context context) {
        super(context);
    }
}
