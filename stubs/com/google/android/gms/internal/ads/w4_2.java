// Stand-in for a play-services-ads internal (shrunk name: w4_2): ad signals; d adds them to a URL,
// b.c(context) gives them.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;

public class w4_2 {
    public Signals b;

    public static Uri d(Uri uri, Object signals) throws x4_2 {
        return uri;
    }

    public static class Signals {
        public Object c(Context context) {
            return null;
        }
    }
}
