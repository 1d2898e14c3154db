// Stand-in for play-services-tasks' Task passed to listeners.
package app.tasks;

public class TaskEvent {
}
