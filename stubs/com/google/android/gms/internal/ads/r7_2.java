// Stand-in for the Google Ads SDK's CustomTabsCallback (play-services-ads), shrunk name.
package com.google.android.gms.internal.ads;

public class r7_2 {

    public void connect() {
    }

    public void disconnect() {
    }

    public void dispose() {
    }
}
