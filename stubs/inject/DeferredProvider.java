// AUTO-STUB Stand-in for inject.DeferredProvider.
package inject;

import provider.DeferredHandler;

public class DeferredProvider {
    public Object delegate;

    public static Object NOT_PROVIDED;

    public DeferredHandler pendingHandler;
}
