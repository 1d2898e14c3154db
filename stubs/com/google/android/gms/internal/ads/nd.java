// Stand-in for a play-services-ads internal class (shrunk name: nd): holder of the shared executor.
package com.google.android.gms.internal.ads;

public final class nd {
    public static final md a = new md();
}
