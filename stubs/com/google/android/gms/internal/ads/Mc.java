// Stand-in for com.google.android.gms.internal.ads.Mc, part of a play-services-ads internal class
// (shrunk name): just the members the code names.
package com.google.android.gms.internal.ads;

import app.playback.ControllerRecord;

public class Mc {
    public Object x(Object a0) {
        return null;
    }

    public ControllerRecord m(Object a0) {
        return null;
    }

    public Object j(Object a0) {
        return null;
    }
}
