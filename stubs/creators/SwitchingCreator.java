// Stand-in for an R8-merged Parcelable.Creator (media3 metadata entries) whose kind picks the class
// it creates.
package creators;

import android.os.Parcel;
import android.os.Parcelable;

public final class SwitchingCreator implements Parcelable.Creator {
    public final int kind;

    public SwitchingCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        // Gives null, where media3's creators build an entry.
        return null;
    }

    @Override
    public Object[] newArray(int size) {
        return new Object[size];
    }
}
