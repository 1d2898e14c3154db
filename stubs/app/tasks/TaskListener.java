// Stand-in for play-services-tasks' listener of a completed Task.
package app.tasks;

public interface TaskListener {

    void onEvent(TaskEvent event);
}
