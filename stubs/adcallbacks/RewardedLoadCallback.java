// Stand-in for Google Mobile Ads' RewardedAdLoadCallback (onAdFailedToLoad, onAdLoaded).
package adcallbacks;

import adload.AdLoadError;

public abstract class RewardedLoadCallback {

    public void onLoadFailed(AdLoadError error) {
    }

    public void onLoaded(Object rewardedAd) {
    }
}
