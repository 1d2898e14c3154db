// Stand-in for a play-services-measurement internal (Firebase Analytics): a session event parcel.
package app.events;

import android.os.Parcel;
import android.os.Parcelable;

public class EventRecord implements Parcelable {

    public static final Parcelable.Creator<EventRecord> CREATOR = new Parcelable.Creator<EventRecord>() {
        // Yields null; the SDK rebuilds the record from the parcel.
        @Override
        public EventRecord createFromParcel(Parcel source) {
            return null;
        }

        @Override
        public EventRecord[] newArray(int size) {
            return new EventRecord[size];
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
