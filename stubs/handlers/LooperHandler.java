// Stand-in for com.google.android.gms.internal.measurement's Handler on a given looper
// (play-services-measurement); kind is R8's merge index.
package handlers;

import android.os.Handler;
import android.os.Looper;

public final class LooperHandler extends Handler {
    public final int kind;

    public LooperHandler(Looper looper, int kind) {
        super(looper);
        this.kind = kind;
    }
}
