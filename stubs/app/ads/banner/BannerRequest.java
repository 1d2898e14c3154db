// Stand-in for the Google Ads SDK's AdRequest (play-services-ads), built from its builder.
package app.ads.banner;

public class BannerRequest {
    public final Object builder;

    public BannerRequest(Object builder) {
        this.builder = builder;
    }
}
