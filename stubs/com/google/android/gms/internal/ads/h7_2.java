// Stand-in for a play-services-ads internal class (shrunk name: h7_2).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class h7_2 {

    public h7_2(Context p0, int p1) {
    }
}
