// Stand-in for a play-services-ads internal class (shrunk name: Gm).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class Gm {

    public Gm(Context p0) {
    }
}
