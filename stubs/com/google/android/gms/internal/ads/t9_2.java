// Stand-in for a play-services-ads internal class (shrunk name: t9_2): an adapter status (name, initialized, state, description).
package com.google.android.gms.internal.ads;

public class t9_2 {
    public String B;
    public boolean C;
    public int D;
    public String E;
}
