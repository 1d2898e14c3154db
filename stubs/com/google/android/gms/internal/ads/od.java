// Stand-in for a play-services-ads internal class (shrunk name: od): the load result sink.
package com.google.android.gms.internal.ads;

public class od {

    public void b(Object result) {
    }

    public void c(Object error) {
    }
}
