// Stand-in for an R8-merged Parcelable.Creator (androidx / Play services) whose kind picks the class
// it creates.
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class IndexedCreator implements Parcelable.Creator {
    public final int kind;

    public IndexedCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        // This always gives null and reads nothing from source, whereas a real Parcelable.Creator
        // builds an instance from the parcel.
        return null;
    }

    @Override
    public Object[] newArray(int size) {
        return new Object[size];
    }
}
