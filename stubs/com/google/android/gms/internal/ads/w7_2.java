// Stand-in for a play-services-ads internal (shrunk name: w7_2): d is a flag whose t() gives the
// ad-unit URL path.
package com.google.android.gms.internal.ads;

public class w7_2 {
    public static final Flag d = new Flag();

    public static class Flag {
        public Object t() {
            return "";
        }
    }
}
