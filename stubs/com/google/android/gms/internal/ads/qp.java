// Stand-in for the ExoPlayer Util copy bundled in play-services-ads, shrunk name: a
// normalizeLanguageCode, c areEqual.
package com.google.android.gms.internal.ads;

import java.util.Objects;

public final class qp {

    /**
     * Returns the code unchanged, while ExoPlayer's normalizeLanguageCode lowercases and
     * normalizes it.
     */
    public static String a(String language) {
        return language;
    }

    public static boolean c(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
