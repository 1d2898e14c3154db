// Stand-in for a play-services-ads internal class (shrunk name: vh): a provider.
package com.google.android.gms.internal.ads;

public interface vh extends pC {
    Eq a();
}
