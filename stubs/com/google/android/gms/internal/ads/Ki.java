// Stand-in for a play-services-ads internal class (shrunk name: Ki).
package com.google.android.gms.internal.ads;

public class Ki {

    public Ki(Object p0, md p1) {
    }
}
