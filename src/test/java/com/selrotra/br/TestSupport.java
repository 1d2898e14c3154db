package com.selrotra.br;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.ThreadPoolExecutor;

import server.ServerStandIn;

/** Shared by the tests: the server stand-in, settling the app's work, the next started screen. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Base URL of the server stand-in on this machine ("http://127.0.0.1:port/"). */
    public static String server() throws Exception {
        return ServerStandIn.start();
    }

    /**
     * Runs the main looper's due work and waits for AsyncTask background work (real HTTP to the
     * stand-in) until both are quiet; Robolectric's clock does not move.
     */
    public static void settle() throws InterruptedException {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        for (int quiet = 0, round = 0; quiet < 3 && round < 3000; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The serial executor's active task is set from execute() until the task has posted
            // its result, also while the pool is still handing it to a thread.
            boolean busy = pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()
                    || ReflectionHelpers.getField(AsyncTask.SERIAL_EXECUTOR, "mActive") != null
                    || !shadowOf(Looper.getMainLooper()).isIdle();
            quiet = busy ? 0 : quiet + 1;
            pool.awaitTermination(5, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
