// AUTO-STUB Stand-in for work.WorkRunner.
package work;

public class WorkRunner {
    public WorkRunnerResultFuture resultFuture;
}
