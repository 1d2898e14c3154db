// Stand-in for a play-services-ads internal class (shrunk name: yv): a future callback.
package com.google.android.gms.internal.ads;

public interface yv {

    void t(Throwable error);

    void r(Object result);
}
