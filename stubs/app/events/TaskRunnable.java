// Stand-in for a play-services-measurement internal (Firebase Analytics): the Runnable a DelayedTask posts
// (not app.tasks2.TaskRunnable).
package app.events;

public final class TaskRunnable implements Runnable {
    public final Object owner;
    public final int kind;
    public final AppServices services;

    public TaskRunnable(Object owner, int kind, AppServices services) {
        this.owner = owner;
        this.kind = kind;
        this.services = services;
    }

    @Override
    public void run() {
    }
}
