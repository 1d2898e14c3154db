package app.navigation;

/**
 * What a list screen does after the interstitial step of ApiClient.showInterstitial (here no ad
 * ever fills, so it always runs at once): opens the chosen item.
 */
public interface AdFallback {
    void proceed(int position);
}
