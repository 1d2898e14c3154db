// AUTO-STUB Stand-in for consent.WebViewLoader.
package consent;

public class WebViewLoader {
    public WebViewLoaderCallbackRef callbackRef;
}
