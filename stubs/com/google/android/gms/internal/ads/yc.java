// Stand-in for a play-services-ads internal class (shrunk name: yc): RewardedAd (a = load, b = show).
// The SDK is not here, so every load fails with a no-fill error on the main thread and no ad is ever
// shown or rewarded.
package com.google.android.gms.internal.ads;

import adcallbacks.RewardedLoadCallback;
import adload.AdLoadError;
import adload.AdRequestData;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class yc {
    public final Content c = new Content();

    public static void a(Context context, String adUnitId, AdRequestData request, final RewardedLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onLoadFailed(new AdLoadError(AdLoadError.NO_FILL, "No fill."));
            }
        });
    }

    public void b(Activity activity, Object rewardListener) {
    }

    /** The ad's content callback holder. */
    public static final class Content {
        public Object B;
    }
}
