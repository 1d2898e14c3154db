// Stand-in for a play-services-ads internal class (shrunk name: mo).
package com.google.android.gms.internal.ads;

public class mo {

    public mo(Rk p0) {
    }
}
