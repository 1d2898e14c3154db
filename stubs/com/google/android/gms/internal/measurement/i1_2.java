// Stand-in for a play-services-measurement internal (shrunk name: i1_2): one event parameter; H/I/J/L
// say whether it holds a double, float, long or string.
package com.google.android.gms.internal.measurement;

import java.util.Collections;
import java.util.List;

public class i1_2 {

    public boolean H() {
        return false;
    }

    public boolean I() {
        return false;
    }

    public boolean J() {
        return false;
    }

    public boolean L() {
        return false;
    }

    public String E() {
        return null;
    }

    public double p() {
        return 0.0;
    }

    public float w() {
        return 0.0f;
    }

    public long B() {
        return 0L;
    }

    public String F() {
        return null;
    }

    public List G() {
        return Collections.emptyList();
    }
}
