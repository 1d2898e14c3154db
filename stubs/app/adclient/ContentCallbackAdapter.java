// Stand-in for the Google Ads SDK's FullScreenContentCallback binder adapter (play-services-ads).
package app.adclient;

public class ContentCallbackAdapter {
    public final Object callback;

    public ContentCallbackAdapter(Object callback) {
        this.callback = callback;
    }
}
