// AUTO-STUB Stand-in for com.google.android.gms.internal.ads.vC.
package com.google.android.gms.internal.ads;

public class vC {
}
