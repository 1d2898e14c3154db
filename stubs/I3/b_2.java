// Stand-in for datatransport's SynchronizationGuard.CriticalSection (shrunk name).
package I3;

public interface b_2 {
    Object g();
}
