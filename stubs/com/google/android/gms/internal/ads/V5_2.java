// Stand-in for a play-services-ads internal class (shrunk name: V5_2).
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Looper;

public class V5_2 {

    public V5_2(Context p0, Looper p1, im p2, im p3) {
    }

    public void h() {
    }
}
