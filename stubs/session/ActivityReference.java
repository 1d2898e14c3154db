// Stand-in for media3's DataSourceBitmapLoader(Context) (invented name in the decompiled code).
package session;

import android.content.Context;

import http.ActivityCallback;

public class ActivityReference extends ActivityCallback {
    public ActivityReference(Context context) {
        super(context);
    }
}
