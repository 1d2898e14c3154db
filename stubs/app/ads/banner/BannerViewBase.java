// Stand-in for the Google Ads SDK's BaseAdView (play-services-ads): an empty view; a load never fills.
package app.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

public class BannerViewBase extends FrameLayout {
    public String adUnitId;
    public BannerSize adSize;

    public BannerViewBase(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
    }

    /** No ad fills: the view stays empty. */
    public void load(BannerRequest request) {
    }
}
