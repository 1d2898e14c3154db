// Stand-in for a play-services-ads internal class (shrunk name: Ts): the offline-ping store.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class Ts {

    public static Ts f(Context context) {
        return new Ts();
    }

    public void g() throws java.io.IOException {
    }

    public void d(boolean clear) {
    }
}
