// Stand-in for androidx.activity.n_2, part of an androidx internal: just the members the code
// names.
package androidx.activity;

public class n_2 {
    public static int S;
}
