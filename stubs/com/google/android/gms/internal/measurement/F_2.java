// Stand-in for a play-services-measurement internal (shrunk name: F_2): the Parcel helpers of the
// service proxy (write and read a nullable parcelable).
package com.google.android.gms.internal.measurement;

import android.os.Parcel;
import android.os.Parcelable;

public final class F_2 {
    public static final ClassLoader a = F_2.class.getClassLoader();

    public static void c(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static Object a(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
