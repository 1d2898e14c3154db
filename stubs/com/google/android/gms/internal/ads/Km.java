// Stand-in for a play-services-ads internal class (shrunk name: Km).
package com.google.android.gms.internal.ads;

public class Km {
}
