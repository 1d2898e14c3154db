// AUTO-STUB Stand-in for provider.DeferredHandler.
package provider;

public class DeferredHandler {
    public Object handle(Object a0) {
        return null;
    }
}
