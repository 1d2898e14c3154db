// Stand-in for a play-services-ads internal class (shrunk name: fl).
package com.google.android.gms.internal.ads;

public class fl {
}
