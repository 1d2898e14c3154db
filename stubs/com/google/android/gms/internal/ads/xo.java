// Stand-in for a play-services-ads internal class (shrunk name: xo).
package com.google.android.gms.internal.ads;

public class xo {

    public xo(fl p0) {
    }
}
