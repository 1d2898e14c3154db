// Stand-in for com.google.android.gms.internal.ads.wc, part of a play-services-ads internal class
// (shrunk name): just the members the code names.
package com.google.android.gms.internal.ads;

public class wc {
    public Object w(int a0) {
        return null;
    }
}
