// Stand-in for com.google.android.datatransport.runtime.TransportRuntime (datatransport), shrunk name;
// only its class literal is named.
package A3;

public final class u_2 {
}
