// Stand-in for a play-services-ads internal class (shrunk name: tt): dagger.internal.Preconditions as bundled.
package com.google.android.gms.internal.ads;

public final class tt {

    public static Object z(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
