// AUTO-STUB Stand-in for the type of WebViewLoader.callbackRef.
package consent;

public class WebViewLoaderCallbackRef {
    public Object getAndSet(Object a0) {
        return null;
    }
}
