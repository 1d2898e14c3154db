// Stand-in for the Google Ads SDK's AdSize (play-services-ads).
package app.ads.banner;

public class BannerSize {
    public static final BannerSize STANDARD = new BannerSize(320, 50);
    public final int width;
    public final int height;

    public BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
