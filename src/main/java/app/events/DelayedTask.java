/*
 * Keeps at most one pending run of its shared TaskRunnable on the main looper: schedule cancels
 * any earlier post, records the time and posts the task with the delay, and cancel clears the time
 * and removes the post.
 */
package app.events;

import android.os.Handler;

import handlers.LooperHandler;
import util.Checks;

public abstract class DelayedTask {
    public final AppServices app;
    public final TaskRunnable task;
    /**
     * 0 when nothing is scheduled, otherwise wall-clock millis at the last schedule call.
     */
    public volatile long scheduledAt;
    /**
     * Shared by every instance and created on first use.
     */
    public static volatile LooperHandler handler;

    public DelayedTask(AppServices app) {
        Checks.checkNotNull(app);
        this.app = app;
        this.task = new TaskRunnable(this, 18, app);
    }

    public abstract void execute();

    public final void cancel() {
        this.scheduledAt = 0L;
        this.getHandler().removeCallbacks(this.task);
    }

    public final void schedule(long delay) {
        this.cancel();
        // A negative delay only cancels.
        if (delay >= 0L) {
            this.app.getClock().getClass();
            this.scheduledAt = System.currentTimeMillis();
            if (!this.getHandler().postDelayed(this.task, delay)) {
                this.app.getLogger().error.log(delay, "Failed to schedule delayed post. time");
            }
        }
    }

    public final Handler getHandler() {
        // The volatile field lets the unlocked read see a fully built handler, and the lock keeps
        // two threads from each creating one.
        if (handler != null) {
            return handler;
        }
        synchronized (DelayedTask.class) {
            if (handler == null) {
                handler = new LooperHandler(this.app.getContext().getMainLooper(), 7);
            }
            return handler;
        }
    }
}
