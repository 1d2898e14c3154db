// AUTO-STUB Stand-in for androidx.activity.C_2.
package androidx.activity;

public class C_2 {
}
