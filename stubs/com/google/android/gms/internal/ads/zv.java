// Stand-in for a play-services-ads internal class (shrunk name: zv): an R8-merged Runnable, kind picked by the int.
package com.google.android.gms.internal.ads;

public class zv implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object arg;

    public zv(Object owner, int kind, Object arg) {
        this.owner = owner;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void run() {
    }
}
