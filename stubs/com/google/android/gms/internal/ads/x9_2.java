// Stand-in for com.google.android.gms.internal.ads.x9_2, part of a play-services-ads internal class
// (shrunk name): just the members the code names.
package com.google.android.gms.internal.ads;

public class x9_2 {
    public void c4(Object list) throws android.os.RemoteException {
    }
}
