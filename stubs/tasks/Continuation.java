// Stand-in for play-services-tasks' Continuation.
package tasks;

public interface Continuation {

    /**
     * Unlike play-services-tasks, then declares no checked exception.
     */
    Object then(TaskResult task);
}
