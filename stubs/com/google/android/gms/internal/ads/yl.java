// Stand-in for a play-services-ads internal class (shrunk name: yl).
package com.google.android.gms.internal.ads;

public class yl {

    public yl(int p0, adsclient.ReportPresenter p1) {
    }
}
