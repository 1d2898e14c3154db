// Stand-in for the type of WorkRunner.resultFuture: part of WorkManager's internals
// (androidx.work); just the members the code names.
package work;

public class WorkRunnerResultFuture {
    public Object value;
}
