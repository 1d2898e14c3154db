// Stand-in for a play-services-ads internal class (shrunk name: Mo).
package com.google.android.gms.internal.ads;

public class Mo {

    public Mo(md p0, Eq p1, int p2) {
    }
}
