// AUTO-STUB Stand-in for androidx.activity.n_2.
package androidx.activity;

public class n_2 {
    public static int S;
}
