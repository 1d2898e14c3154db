/*
 * Replaces the calling thread's StrictMode policy with one that permits everything, so disk and
 * network access on that thread are no longer flagged.
 */
package network;

import android.os.StrictMode;

/**
 * Lets the calling thread use the network (the loaders' direct HttpURLConnection fallbacks).
 */
public class NetworkGuard {

    public static void prepare() {
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
    }
}
