// Stand-in for the ads SDK's run-and-wait helper (play-services-ads): runs the task here.
package tasks;

import java.util.concurrent.Callable;

public final class TaskAwaiter {

    public static Object await(Callable task) throws Exception {
        return task.call();
    }
}
