// Stand-in for a play-services-ads internal class (shrunk name: tr): the request states' collector.
package com.google.android.gms.internal.ads;

public class tr {

    public void a(pr state) {
    }

    public void h() {
    }
}
