// Stand-in for a play-services-measurement internal (Firebase Analytics): a conditional user property parcel.
package app.events;

import android.os.Parcel;
import android.os.Parcelable;

public class ConditionalProperty implements Parcelable {

    public static final Parcelable.Creator<ConditionalProperty> CREATOR = new Parcelable.Creator<ConditionalProperty>() {
        // Yields null; the SDK rebuilds the property from the parcel.
        @Override
        public ConditionalProperty createFromParcel(Parcel source) {
            return null;
        }

        @Override
        public ConditionalProperty[] newArray(int size) {
            return new ConditionalProperty[size];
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
