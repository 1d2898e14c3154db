// Stand-in for com.google.android.datatransport.runtime.scheduling.persistence.EventStore
// (datatransport), shrunk name.
package H3;

public interface d_2 {
}
