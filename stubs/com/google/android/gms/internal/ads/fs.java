// Stand-in for a play-services-ads internal class (shrunk name: fs): Open Measurement's tree
// walker, with its singleton g, its handler i and its walk task k.
package com.google.android.gms.internal.ads;

import android.os.Handler;

public class fs {
    public static final fs g = new fs();
    public static Handler i;
    public static final Runnable k = () -> { };

    public static void b() {
    }
}
