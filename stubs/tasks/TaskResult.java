// Stand-in for play-services-tasks' Task.
package tasks;

public class TaskResult {
    public boolean canceled;
    public Exception exception;

    public boolean isSuccessful() {
        // With no completion state, this is true before any result, unlike play-services' Task.
        return !canceled && exception == null;
    }

    public Exception getException() {
        return exception;
    }
}
