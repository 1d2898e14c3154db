// Stand-in for the Google Ads SDK's client-settings singleton (play-services-ads), whose flags give
// each flag's value.
package adsclient;

public final class AdsSettings {
    public static final AdsSettings instance = new AdsSettings();
    public final Flags flags = new Flags();
}
