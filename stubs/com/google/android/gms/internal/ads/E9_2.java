// Stand-in for a play-services-ads internal class (shrunk name: E9_2): a loaded interstitial ad; loads never fill, so none exists.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import app.adclient.RemoteContentHost;

public class E9_2 {
    public RemoteContentHost c;

    public void b(Activity activity) {
    }
}
