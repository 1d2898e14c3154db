// Stand-in for androidx.mediarouter's cast route dialog (obfuscated name; mediarouter is not served).
package androidx.mediarouter.app;

public class d_2 {
    public void dismiss() {
    }
}
