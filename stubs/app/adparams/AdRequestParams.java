// Stand-in for the Google Ads SDK's ad-unit URL parameters (play-services-ads internal).
package app.adparams;

public class AdRequestParams {
    public Object query;
    public Object pubId;
    public Object mapVersion;
    public Object extras;
}
