// Stand-in for a play-services-ads internal class (shrunk name: dt): an ad-overlay event, code a and message b.
package com.google.android.gms.internal.ads;

public class dt {
    public int a;
    public String b;
}
