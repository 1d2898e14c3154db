/*
 * ExecutorService decorator that forwards execution and lifecycle calls to the wrapped service B
 * but creates its own tasks. newTaskFor wraps each Runnable or Callable in an O1, and the
 * inherited submit logic builds such a task and passes it to execute. As a result, submitted work
 * reaches B wrapped, while direct execute calls hand over the Runnable unchanged.
 */
package com.google.android.gms.internal.cast;

import com.google.android.gms.internal.ads.A4_2;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.TimeUnit;

public class I1 extends AbstractExecutorService implements H1_2, AutoCloseable {

    public final ExecutorService B;

    public I1(ExecutorService executorService) {
        // getClass() dereferences the argument, so a null service fails here with
        // NullPointerException rather than at first use.
        executorService.getClass();
        this.B = executorService;
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit timeUnit) throws InterruptedException {
        return this.B.awaitTermination(timeout, timeUnit);
    }

    @Override
    public void close() {
        A4_2.x(this);
    }

    @Override
    public final void execute(Runnable runnable) {
        this.B.execute(runnable);
    }

    @Override
    public final boolean isShutdown() {
        return this.B.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return this.B.isTerminated();
    }

    @Override
    public final RunnableFuture newTaskFor(Runnable runnable, Object obj) {
        // Executors.callable turns the Runnable into a Callable that returns obj after running it.
        return new O1(Executors.callable(runnable, obj));
    }

    @Override
    public final void shutdown() {
        this.B.shutdown();
    }

    @Override
    public final List shutdownNow() {
        return this.B.shutdownNow();
    }

    @Override
    public final Future submit(Runnable runnable) {
        // AbstractExecutorService.submit returns the task built by newTaskFor, an O1, which is
        // cast to futures.ObservableFuture for callers.
        return (futures.ObservableFuture) super.submit(runnable);
    }

    @Override
    public final String toString() {
        return super.toString() + "[" + this.B + "]";
    }

    @Override
    public final RunnableFuture newTaskFor(Callable callable) {
        return new O1(callable);
    }

    @Override
    public final Future submit(Runnable runnable, Object obj) {
        return (futures.ObservableFuture) super.submit(runnable, obj);
    }

    @Override
    public final Future submit(Callable callable) {
        return (futures.ObservableFuture) super.submit(callable);
    }
}
