// Stand-in for a play-services-ads internal class (shrunk name: Ue): the Context provider.
package com.google.android.gms.internal.ads;

import android.content.Context;

public interface Ue extends pC {
    Context a();
}
