// Stand-in for a play-services-ads internal class (shrunk name: lC): dagger.internal.Factory as bundled.
package com.google.android.gms.internal.ads;

public interface lC {
    Object f();
}
