// Stand-in for an R8-merged class parked in the measurement package; as ClickAction reads it, it is
// media3's AudioRendererEventListener.EventDispatcher, C being its handler; D is the AppSet
// client its Continuation reads. The homes build it with their activity and call b(): the
// Play-services consent/app-set-id start, which does nothing here.
package com.google.android.gms.internal.measurement;

import android.app.Activity;

public class M1_2 {
    public Object C;
    public Object D;

    public M1_2() {
    }

    public M1_2(Activity activity) {
    }

    public void b() {
    }

    public void o() {
    }
}
