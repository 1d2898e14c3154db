// Stand-in for a play-services-measurement internal (shrunk name: O3_2): a flag-loading hook.
package com.google.android.gms.internal.measurement;

public final class O3_2 {

    public static void a() {
    }
}
