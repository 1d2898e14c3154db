// Stand-in for a play-services-ads internal class (shrunk name: e7_2): one ads flag with its default value.
package com.google.android.gms.internal.ads;

public class e7_2 {
    public final Object defaultValue;

    public e7_2(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
