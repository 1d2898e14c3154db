// Stand-in for inject.DeferredProvider, part of Firebase components / Dagger internals: just the
// members the code names.
package inject;

import provider.DeferredHandler;

public class DeferredProvider {
    public Object delegate;

    public static Object NOT_PROVIDED;

    public DeferredHandler pendingHandler;
}
