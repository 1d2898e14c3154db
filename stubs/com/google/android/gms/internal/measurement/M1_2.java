// Stand-in for an R8-merged class parked in the measurement package; as ClickAction reads it, it is
// media3's AudioRendererEventListener.EventDispatcher, C being its handler; D is the AppSet
// client its Continuation reads.
package com.google.android.gms.internal.measurement;

public class M1_2 {
    public Object C;
    public Object D;
}
