// Stand-in for a play-services-ads internal (shrunk name: x4_2): the signals processing exception.
package com.google.android.gms.internal.ads;

public class x4_2 extends Exception {
}
