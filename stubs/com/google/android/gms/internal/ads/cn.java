// Stand-in for a play-services-ads internal class (shrunk name: cn).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class cn {

    public cn(Context p0) {
    }
}
