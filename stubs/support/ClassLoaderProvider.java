// Stand-in for androidx.webkit's WebView class-loader lookup, handing on to WebView.
package support;

import android.webkit.WebView;

public final class ClassLoaderProvider {

    public static ClassLoader getClassLoader() {
        return WebView.getWebViewClassLoader();
    }
}
