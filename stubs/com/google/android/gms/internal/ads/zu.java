// Stand-in for a play-services-ads internal class (shrunk name: zu).
package com.google.android.gms.internal.ads;

public class zu extends hu {
    public static final zu K = new zu();
}
