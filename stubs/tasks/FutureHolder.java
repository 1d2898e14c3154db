// Stand-in for tasks.FutureHolder, part of play-services-tasks' internals: just the members the
// code names.
package tasks;

public class FutureHolder {
    public Object future;
}
