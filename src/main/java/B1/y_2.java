package B1;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Runs a task on the thread selected by {@link #B}: through the owner's handler,
 * through an {@code F1.c_2}, or by posting to a plain {@link Handler}.
 */
public final class y_2 implements Executor {

    public final int B;
    public final Object C;

    /**
     * The kind chooses the dispatch path in execute and must match the type of target.
     */
    public y_2(int kind, Object target) {
        B = kind;
        C = target;
    }

    @Override
    public final void execute(Runnable command) {
        switch (B) {
            case 0: {
                F_2 session = (F_2) C;
                // Kind 0 dispatches through the session's l field rather than posting directly.
                q0.t_2.S(session.l, command);
                return;
            }
            case 1: {
                F1.c_2 session = (F1.c_2) C;
                session.post(command);
                return;
            }
            default: {
                Handler handler = (Handler) C;
                // Any kind other than 0 or 1 treats the target as a Handler, so the command runs
                // later on that handler's thread.
                handler.post(command);
                return;
            }
        }
    }
}
