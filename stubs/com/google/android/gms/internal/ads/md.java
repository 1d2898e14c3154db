// Stand-in for a play-services-ads internal class (shrunk name: md).
package com.google.android.gms.internal.ads;

public class md {
}
