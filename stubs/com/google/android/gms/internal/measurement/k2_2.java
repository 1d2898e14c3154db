// Stand-in for a play-services-measurement internal (shrunk name: k2_2): a protobuf-lite message
// builder; C is the message being built, d copies it on write, b builds it.
package com.google.android.gms.internal.measurement;

public class k2_2 {
    public Object C;

    public void d() {
    }

    public Object b() {
        return C;
    }
}
