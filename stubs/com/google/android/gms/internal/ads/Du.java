// Stand-in for a play-services-ads internal class (shrunk name: Du).
package com.google.android.gms.internal.ads;

public class Du extends hu {

    public Du(sp timed) {
    }
}
