// Stand-in for a play-services-ads internal class (shrunk name: ml).
package com.google.android.gms.internal.ads;

public class ml {
}
