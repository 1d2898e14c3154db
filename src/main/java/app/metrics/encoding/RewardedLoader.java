/*
 * Holds the last rewarded ad in a static field shared by every instance. load only clears that
 * field, so currentAd is null after any load, including one made by a different loader.
 */
package app.metrics.encoding;

import android.content.Context;

import com.google.android.gms.internal.ads.yc;

/** Loads the next AdMob rewarded ad into currentAd; with the ads stand-ins no load fills. */
public class RewardedLoader {
    public static yc currentAd;
    public final Context context;
    public final int mode;
    public final boolean showWhenLoaded;

    public RewardedLoader(Context context, int mode, boolean showWhenLoaded) {
        this.context = context;
        this.mode = mode;
        this.showWhenLoaded = showWhenLoaded;
    }

    public void load() {
        currentAd = null;
    }
}
