// Stand-in for a play-services-ads internal class (shrunk name: Rk).
package com.google.android.gms.internal.ads;

public class Rk {
}
