// Stand-in for com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
// (datatransport), shrunk name.
package I3;

public interface c_2 {
}
