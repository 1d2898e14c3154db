// Stand-in for a play-services-measurement internal (shrunk name: t2_2): a protobuf-lite repeated field.
package com.google.android.gms.internal.measurement;

public interface t2_2 {
}
