// Stand-in for work.WorkItem, part of WorkManager's internals (androidx.work): just the members the
// code names.
package work;

public class WorkItem {
    public Object perform() {
        return null;
    }
}
