// Stand-in for a play-services-measurement internal (Firebase Analytics): the parcel the service answers code 21 with (not app.iptv.EpgLoadTask).
package app.events;

import android.os.Parcel;
import android.os.Parcelable;

public class EpgLoadTask implements Parcelable {

    public static final Parcelable.Creator<EpgLoadTask> CREATOR = new Parcelable.Creator<EpgLoadTask>() {
        @Override
        public EpgLoadTask createFromParcel(Parcel source) {
            return null;
        }

        @Override
        public EpgLoadTask[] newArray(int size) {
            return new EpgLoadTask[size];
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
