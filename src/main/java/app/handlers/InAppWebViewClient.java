/*
 * Keeps link navigation inside the WebView: each requested URL loads in place, and returning true
 * stops the system handling it.
 */
package app.handlers;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class InAppWebViewClient extends WebViewClient {
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        webView.loadUrl(str);
        return true;
    }
}
