// Stand-in for a play-services-ads internal class (shrunk name: qt): Guava's CharMatcher.is.
package com.google.android.gms.internal.ads;

public class qt {
    public final char c;

    public qt(char c) {
        this.c = c;
    }
}
