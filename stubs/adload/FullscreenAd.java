// Stands in for Google Mobile Ads' full-screen (app open) ad: the SDK is not here, so every load
// fails with a no-fill error on the main thread.
package adload;

import adcallbacks.FullscreenAdCallback;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class FullscreenAd {

    public static void load(Context context, String adUnitId, AdRequestData request, final FullscreenAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onLoadFailed(new AdLoadError(AdLoadError.NO_FILL, "No fill."));
            }
        });
    }
}
