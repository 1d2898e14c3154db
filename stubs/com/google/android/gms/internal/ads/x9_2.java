// AUTO-STUB Stand-in for com.google.android.gms.internal.ads.x9_2.
package com.google.android.gms.internal.ads;

public class x9_2 {
    public Object c4(Object a0) {
        return null;
    }
}
