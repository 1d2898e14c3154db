package com.selrotra.br;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;

import androidx.media3.common.Player;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import server.ServerStandIn;

/** Shared by the tests: the server stand-in, settling the app's work, the next started screen. */
public final class TestSupport {

    private static final List<ActivityController<?>> screens = new ArrayList<>();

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

    /** Settles until done holds (a background thread may start late on a busy machine), for a bounded time. */
    public static void settleUntil(BooleanSupplier done) throws InterruptedException {
        for (int round = 0; round < 300 && !done.getAsBoolean(); round++) {
            settle();
        }
    }

    /**
     * Settles the app while Robolectric's clock moves 100 ms a round (the players' own threads run
     * on it; their loads are real) until done holds, for at most 60 s of the machine's time (a
     * bound, not a wait); returns done.
     */
    public static boolean until(BooleanSupplier done) throws InterruptedException {
        long end = System.nanoTime() + 60_000_000_000L;
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            settle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return done.getAsBoolean();
    }

    /**
     * Runs the app (see until) until player has been in state; true if it was. An ended player
     * counts as having been READY: under Robolectric's audio track a short progressive tone is
     * sometimes played through at once, and media ends only after READY.
     */
    public static boolean reaches(Player player, int state) throws InterruptedException {
        Set<Integer> seen = new HashSet<>();
        seen.add(player.getPlaybackState());
        if (seen.contains(Player.STATE_ENDED)) {
            seen.add(Player.STATE_READY);
        }
        Player.Listener listener = new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                seen.add(playbackState);
                if (playbackState == Player.STATE_ENDED) {
                    seen.add(Player.STATE_READY);
                }
            }
        };
        player.addListener(listener);
        boolean reached = until(() -> seen.contains(state));
        player.removeListener(listener);
        return reached;
    }

    /** Starts a screen as the system does (created, started, resumed); close() ends it. */
    public static <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen;
    }

    /**
     * Ends the screens start() opened that are still open (their players are static and would
     * otherwise go on into the next test).
     */
    public static void close() {
        for (ActivityController<?> screen : screens) {
            if (!screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
        screens.clear();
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
