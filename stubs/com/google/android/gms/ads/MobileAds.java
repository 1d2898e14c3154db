// Stand-in for Google Mobile Ads' MobileAds (a = initialize with a completion listener): the SDK
// is not here, so initialising does nothing and ads then fail to load.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context) {
    }

    public static void a(Context context, Object listener) {
    }
}
