// Stand-in for com.google.android.gms.internal.ads.wc, part of a play-services-ads internal class
// (shrunk name): just the members the code names.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class wc {
    public Object w(int a0) throws RemoteException {
        return null;
    }
}
