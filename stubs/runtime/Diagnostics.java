// Stand-in for the Google Ads SDK's runtime singleton (play-services-ads) that owns the ads looper.
package runtime;

public final class Diagnostics {
    public static final Diagnostics instance = new Diagnostics();
    public final LooperSource looperSource = new LooperSource();
}
