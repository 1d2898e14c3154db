// Stand-in for a play-services-ads internal class (shrunk name: Pk): the per-adapter record lookup.
package com.google.android.gms.internal.ads;

public class Pk {

    public Ok a(String adapterClassName) {
        return null;
    }
}
