/*
 * Keeps the ad in a static field shared by every instance; load only sets currentAd to null, so
 * readers find no ad after each call.
 */
package app.adload;

import android.content.Context;

import com.google.android.gms.internal.ads.E9_2;

/** Loads the next AdMob interstitial into currentAd; with the ads stand-ins no load fills. */
public class InterstitialLoader {
    public static E9_2 currentAd;
    public final Context context;

    public InterstitialLoader(Context context) {
        this.context = context;
    }

    public void load() {
        currentAd = null;
    }
}
