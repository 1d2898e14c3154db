// Stand-in for com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
// (datatransport), shrunk name.
package J4;

public interface e_2 {

    void x(A3.j transportContext, int attemptNumber, boolean force);
}
