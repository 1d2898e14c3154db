// Stand-in for com.google.android.datatransport.runtime.scheduling.Scheduler (datatransport).
package app.sched.factory;

public interface EventDispatcher {
}
