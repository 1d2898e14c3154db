// Stand-in for a play-services-ads internal class (shrunk name: Ko).
package com.google.android.gms.internal.ads;

public class Ko {

    public Ko(md p0, int p1, id p2) {
    }

    public Ko(adsutil.ClientInfo p0, md p1) {
    }
}
