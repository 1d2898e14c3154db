// Stand-in for com.google.android.datatransport.runtime.backends.BackendRegistry (datatransport),
// shrunk name.
package B3;

public interface e_2 {
}
