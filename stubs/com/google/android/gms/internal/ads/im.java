// Stand-in for a play-services-ads internal class (shrunk name: im).
package com.google.android.gms.internal.ads;

public class im {
    public int I;
    public V5_2 G;
}
