// Stand-in for ResultReceiver.MyResultReceiver (androidx.core, private there): the binder stub that
// hands each send on to its holder.
package app.binder;

import android.os.Bundle;
import android.support.v4.os.IResultReceiver;

public final class EventCallbackStub extends IResultReceiver.Stub implements EventCallback {
    public final BinderHolder holder;

    public EventCallbackStub(BinderHolder holder) {
        this.holder = holder;
    }

    @Override
    public void send(int resultCode, Bundle resultData) {
        holder.onEvent(resultCode, resultData);
    }
}
