// Stand-in for a play-services-ads internal class (shrunk name: Eq).
package com.google.android.gms.internal.ads;

public class Eq {
}
