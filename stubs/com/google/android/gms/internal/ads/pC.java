// Stand-in for a play-services-ads internal class (shrunk name: pC): javax.inject.Provider as bundled.
package com.google.android.gms.internal.ads;

public interface pC {
    Object f();
}
