// Stand-in for a play-services-measurement internal (shrunk name: T_2): IBundleReceiver.
package com.google.android.gms.internal.measurement;

public interface T_2 {
}
