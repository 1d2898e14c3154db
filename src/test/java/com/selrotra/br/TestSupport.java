package com.selrotra.br;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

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
            boolean busy = pool.getActiveCount() > 0 || !pool.getQueue().isEmpty() || workerRunning()
                    || !shadowOf(Looper.getMainLooper()).isIdle();
            quiet = busy ? 0 : quiet + 1;
            pool.awaitTermination(5, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    /** settle(), then lets a frame pass (the clock moves 100 ms) so that changed lists are laid out. */
    public static void settleAndLayOut() throws InterruptedException {
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        settle();
    }

    /** A pool thread between taking a task and starting it counts as neither active nor queued. */
    private static boolean workerRunning() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("AsyncTask #") && thread.getState() == Thread.State.RUNNABLE) {
                return true;
            }
        }
        return false;
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
