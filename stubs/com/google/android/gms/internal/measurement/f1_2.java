// Stand-in for a play-services-measurement internal (shrunk name: f1_2): the event message.
package com.google.android.gms.internal.measurement;

import java.util.Collections;
import java.util.List;

/**
 * Getters return fixed empty values and x and z ignore their arguments.
 */
public class f1_2 {

    public static e1_2 C() {
        return new e1_2();
    }

    public static void x(f1_2 event, String name) {
    }

    public static void z(long timestamp, f1_2 event) {
    }

    public List<i1_2> E() {
        return Collections.emptyList();
    }

    public String D() {
        return null;
    }

    public long B() {
        return 0L;
    }

    public long A() {
        return 0L;
    }

    public byte[] c() {
        return new byte[0];
    }
}
