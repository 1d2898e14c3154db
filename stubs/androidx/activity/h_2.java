// Stand-in for androidx.activity.h_2, part of an androidx internal: just the members the code
// names.
package androidx.activity;

public class h_2 {
    public h_2(Object a0, Object a1) {
    }
}
