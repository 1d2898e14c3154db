// Stand-in for a play-services-ads internal class (shrunk name: Ok): one adapter record.
package com.google.android.gms.internal.ads;

public class Ok {
    public Ya b;
    public Ya c;
    public boolean d;
}
