// Stand-in for work.WorkRunner, part of WorkManager's internals (androidx.work): just the members
// the code names.
package work;

public class WorkRunner {
    public WorkRunnerResultFuture resultFuture;
}
