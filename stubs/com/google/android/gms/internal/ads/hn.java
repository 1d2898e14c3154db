// Stand-in for a play-services-ads internal class (shrunk name: hn): a load error at a log level.
package com.google.android.gms.internal.ads;

public class hn {
    public final int a;
    public final Object b;

    public hn(int level, Object error) {
        a = level;
        b = error;
    }
}
