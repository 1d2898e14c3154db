// Stand-in for a play-services-measurement internal (Firebase Analytics): an event parcel sent to the service.
package app.events;

import android.os.Parcel;
import android.os.Parcelable;

public class EventParcel implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
