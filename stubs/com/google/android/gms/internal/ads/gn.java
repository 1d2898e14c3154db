// Stand-in for a play-services-ads internal class (shrunk name: gn): an ad loader, named by its adapter.
package com.google.android.gms.internal.ads;

public class gn {
    public String a;
}
