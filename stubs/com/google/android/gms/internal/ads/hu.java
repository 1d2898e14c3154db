// Stand-in for a play-services-ads internal class (shrunk name: hu).
package com.google.android.gms.internal.ads;

public class hu {
    public static int D;
}
