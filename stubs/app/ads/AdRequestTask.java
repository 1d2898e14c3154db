// Stand-in for the Google Ads SDK's ad-unit URL task (play-services-ads internal, obfuscated): the
// members ActivityTask kind 6 reads; no ad request is ever made here.
package app.ads;

import android.content.Context;
import android.webkit.WebView;

import java.util.concurrent.Future;

import app.adparams.AdRequestParams;
import com.google.android.gms.internal.ads.w4_2;

public class AdRequestTask {
    public WebView webView;
    public w4_2 response;
    public Future responseFuture;
    public AdRequestParams params;
    public Context context;

    public String getAdUnitUrl() {
        return "";
    }
}
