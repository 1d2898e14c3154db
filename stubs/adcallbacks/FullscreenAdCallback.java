// Stands in for the homes' load callback of Google Mobile Ads' full-screen (app open) ad: loads
// never fill and the homes do nothing with the answer.
package adcallbacks;

import adload.AdLoadError;

public class FullscreenAdCallback {

    public void onLoadFailed(AdLoadError error) {
    }

    public void onLoaded(Object ad) {
    }
}
