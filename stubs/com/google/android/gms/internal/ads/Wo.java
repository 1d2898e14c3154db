// Stand-in for a play-services-ads internal class (shrunk name: Wo).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class Wo {

    public Wo(md p0, Context p1, int p2) {
    }

    public Wo(Context p0, md p1, int p2) {
    }
}
