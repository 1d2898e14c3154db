// Stand-in for a play-services-ads internal class (shrunk name: ux): a shared empty value.
package com.google.android.gms.internal.ads;

public class ux {
    public static final Object b = new Object();
}
