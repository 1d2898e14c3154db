// Stand-in for Google datatransport's SynchronizationGuard.CriticalSection (shrunk name b_2).
package I3;

public interface b_2 {

    Object g();
}
