// Stand-in for consent.WebViewLoader, part of Google's User Messaging Platform internals
// (play-services ump): just the members the code names.
package consent;

public class WebViewLoader {
    public WebViewLoaderCallbackRef callbackRef;
}
