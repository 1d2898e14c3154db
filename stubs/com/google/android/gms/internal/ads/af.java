// Stand-in for a play-services-ads internal class (shrunk name: af): the client info provider.
package com.google.android.gms.internal.ads;

public interface af extends pC {
    adsutil.ClientInfo a();
}
