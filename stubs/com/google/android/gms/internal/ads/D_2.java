// Stand-in for a play-services-ads internal class (shrunk name: D_2): builds a listener set.
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.Set;

public final class D_2 {

    public static Set h0(Object listener, Object executor) {
        return Collections.emptySet();
    }
}
