// Stand-in for a play-services-ads internal class (shrunk name: Ya).
package com.google.android.gms.internal.ads;

public class Ya {
}
