// Stand-in for the Google Ads SDK's AdView (play-services-ads).
package app.ads.banner;

import android.content.Context;

public class BannerView extends BannerViewBase {

    public BannerView(Context context) {
        super(context);
    }
}
