// Stand-in for provider.DeferredHandler, part of Firebase components' providers
// (firebase-components): just the members the code names.
package provider;

public class DeferredHandler {
    public Object handle(Object a0) {
        return null;
    }
}
