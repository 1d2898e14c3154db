// Stand-in for a play-services-ads internal class (shrunk name: sp).
package com.google.android.gms.internal.ads;

import java.util.concurrent.ScheduledExecutorService;

public class sp {

    public sp(kp p0, long p1, ScheduledExecutorService p2) {
    }
}
