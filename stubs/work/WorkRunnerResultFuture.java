// AUTO-STUB Stand-in for the type of WorkRunner.resultFuture.
package work;

public class WorkRunnerResultFuture {
    public Object value;
}
