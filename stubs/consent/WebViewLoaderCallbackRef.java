// Stand-in for the type of WebViewLoader.callbackRef: part of Google's User Messaging Platform
// internals (play-services ump); just the members the code names.
package consent;

public class WebViewLoaderCallbackRef {
    public Object getAndSet(Object a0) {
        return null;
    }
}
