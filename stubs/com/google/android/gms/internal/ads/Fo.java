// Stand-in for a play-services-ads internal class (shrunk name: Fo).
package com.google.android.gms.internal.ads;

public class Fo {

    public Fo(int p0, Object p1) {
    }
}
