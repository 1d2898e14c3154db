// Stand-in for a play-services-measurement internal (Firebase Analytics): a user property parcel.
package app.events;

import android.os.Parcel;
import android.os.Parcelable;

public class UserAttribute implements Parcelable {

    public static final Parcelable.Creator<UserAttribute> CREATOR = new Parcelable.Creator<UserAttribute>() {
        @Override
        public UserAttribute createFromParcel(Parcel source) {
            return null;
        }

        @Override
        public UserAttribute[] newArray(int size) {
            return new UserAttribute[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
