// Stand-in for com.google.common.util.concurrent.TrustedListenableFutureTask as shaded into the Cast
// SDK (play-services-cast): a FutureTask whose listeners run when it is done (guava's ExecutionList).
package com.google.android.gms.internal.cast;

import com.google.common.util.concurrent.ExecutionList;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

import futures.ObservableFuture;

public final class O1 extends FutureTask implements ObservableFuture {
    public final ExecutionList listeners = new ExecutionList();

    public O1(Callable callable) {
        super(callable);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        listeners.add(listener, executor);
    }

    @Override
    protected void done() {
        listeners.execute();
    }
}
