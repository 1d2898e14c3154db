// Stand-in for a play-services-ads internal class (shrunk name: dm).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class dm {

    public dm(Context p0, md p1, int p2) {
    }
}
