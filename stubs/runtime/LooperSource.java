// Stand-in for the Google Ads SDK's background-looper holder (play-services-ads); no looper is made.
package runtime;

import android.os.Looper;

public final class LooperSource {

    public Looper getLooper() {
        return null;
    }
}
