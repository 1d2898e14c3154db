/*
 * Parcels the holder as a binder. writeToParcel creates one EventCallbackStub for this holder the
 * first time it is needed, under the holder's lock, and every later parcel of the same holder
 * writes that same stub's binder.
 */
package app.binder;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class BinderHolder implements Parcelable {
    public static final Parcelable.Creator<BinderHolder> CREATOR = new parcel.IndexedCreator(16);
    public EventCallback stub;

    public void onEvent(int i, Bundle bundle) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        synchronized (this) {
            if (this.stub == null) {
                this.stub = new EventCallbackStub(this);
            }
            parcel.writeStrongBinder(this.stub.asBinder());
        }
    }
}
