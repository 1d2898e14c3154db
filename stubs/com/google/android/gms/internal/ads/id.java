// Stand-in for a play-services-ads internal class (shrunk name: id).
package com.google.android.gms.internal.ads;

public class id {
}
