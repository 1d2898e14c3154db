// Stand-in for a play-services-ads internal class (shrunk name: Al): the adapter-status loader the Ad Inspector reads.
package com.google.android.gms.internal.ads;

import java.util.List;
import java.util.concurrent.Executor;

public class Al {
    public boolean b;
    public Executor j_2;
    public Holder e;

    public List a() {
        return null;
    }

    /** The object whose B future receives the pending load. */
    public static class Holder {
        public Pending B;
    }

    /** A future of the ads SDK; a adds a listener run on the executor. */
    public static class Pending {
        public void a(Runnable listener, Executor executor) {
        }
    }
}
