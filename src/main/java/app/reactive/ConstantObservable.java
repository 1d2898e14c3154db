/*
 * A value source that, on each subscription, hands the observer a no-op handle and then
 * immediately succeeds with false.
 */
package app.reactive;

import app.handles.NoOpHandle;
import app.rx.ValueObserver;
import app.rx.ValueSource;

public final class ConstantObservable extends ValueSource {

    @Override
    public final void subscribeActual(ValueObserver observer) {
        observer.onSubscribe(NoOpHandle.INSTANCE);
        observer.onSuccess(Boolean.FALSE);
    }
}
