// AUTO-STUB Stand-in for com.google.android.gms.internal.ads.wc.
package com.google.android.gms.internal.ads;

public class wc {
    public Object w(int a0) {
        return null;
    }
}
