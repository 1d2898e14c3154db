// Stand-in for a play-services-measurement internal (shrunk name: e1_2): the event message builder.
package com.google.android.gms.internal.measurement;

public class e1_2 extends k2_2 {
}
