// Stand-in for a play-services-ads internal class (shrunk name: i7_2): the ads flag constants; every feature off.
package com.google.android.gms.internal.ads;

public final class i7_2 {
    public static final e7_2 u8 = new e7_2(Boolean.FALSE);
    public static final e7_2 v8 = new e7_2(Boolean.FALSE);
    public static final e7_2 G3 = new e7_2(Boolean.FALSE);
    public static final e7_2 H3 = new e7_2(0);
    public static final e7_2 jb = new e7_2(0);
    public static final e7_2 hb = new e7_2(0);
    public static final e7_2 J0 = new e7_2(0L);
    public static final e7_2 Q4 = new e7_2(Boolean.FALSE);
    public static final e7_2 B5 = new e7_2(Boolean.FALSE);
    public static final e7_2 J2 = new e7_2(Boolean.FALSE);
    public static final e7_2 K2 = new e7_2(Boolean.FALSE);

    public static final e7_2 za = new e7_2(Boolean.FALSE);
}
