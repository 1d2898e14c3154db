// Stand-in for a play-services-ads internal class (shrunk name: kp).
package com.google.android.gms.internal.ads;

public class kp {

    public kp(md p0, int p1) {
    }
}
