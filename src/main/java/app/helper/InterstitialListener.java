/*
 * Continues the user's action after an interstitial closes: it clears the shared ad, asks the
 * loader for the next one, then passes the saved position to the client's secondary fallback.
 */
package app.helper;

import app.adload.InterstitialLoader;
import app.media.ApiClient;
import app.navigation.AdFallback;

/** The shown interstitial's content callback: when it closes, the next ad loads and the action goes on. */
public class InterstitialListener {
    public final ApiClient client;
    public final InterstitialLoader loader;
    public final int position;

    public InterstitialListener(ApiClient client, InterstitialLoader loader, int position) {
        this.client = client;
        this.loader = loader;
        this.position = position;
    }

    public void onAdDismissedFullScreenContent() {
        // currentAd is cleared before the next load, so it never still points at the closed ad;
        // client.secondary must be an AdFallback or the final cast throws.
        InterstitialLoader.currentAd = null;
        loader.load();
        ((AdFallback) client.secondary).proceed(position);
    }
}
