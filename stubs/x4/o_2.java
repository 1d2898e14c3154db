// Stand-in for a play-services parcelable request (shrunk name o_2).
package x4;

import android.os.Parcel;

public class o_2 {

    public void writeToParcel(Parcel dest, int flags) {
    }
}
