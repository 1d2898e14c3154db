// Stand-in for androidx.activity.C_2, part of an androidx internal: just the members the code
// names.
package androidx.activity;

public class C_2 {
}
