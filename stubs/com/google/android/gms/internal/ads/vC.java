// Stand-in for com.google.android.gms.internal.ads.vC, part of a play-services-ads internal class
// (shrunk name): just the members the code names.
package com.google.android.gms.internal.ads;

public class vC {
}
