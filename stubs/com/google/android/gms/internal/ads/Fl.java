// Stand-in for a play-services-ads internal class (shrunk name: Fl).
package com.google.android.gms.internal.ads;

public class Fl {
}
