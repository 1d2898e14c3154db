// Stand-in for an R8-merged RxJava SingleObserver (RxJava), kind picked by the int.
package app.observers;

import app.providers.PrefsProvider;
import app.rx.ValueObserver;

public final class CallbackObserver implements ValueObserver {
    public final ValueObserver downstream;
    public final int kind;
    public final PrefsProvider provider;

    public CallbackObserver(ValueObserver downstream, int kind, PrefsProvider provider) {
        this.downstream = downstream;
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public void onSubscribe(Object disposable) {
    }

    @Override
    public void onSuccess(Object value) {
    }
}
