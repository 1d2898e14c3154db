// Stand-in for a play-services-ads internal class (shrunk name: y5_2): an activity-tracker callback.
package com.google.android.gms.internal.ads;

public interface y5_2 {
}
