// Stand-in for a play-services-measurement internal (shrunk name: x4_2): a flag-loading hook.
package com.google.android.gms.internal.measurement;

public final class x4_2 {

    public static void a() {
    }
}
