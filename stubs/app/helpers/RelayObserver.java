// Stand-in for an R8-merged RxJava SingleObserver (RxJava), kind picked by the int.
package app.helpers;

import app.rx.ValueObserver;

public final class RelayObserver implements ValueObserver {
    public final Object parent;
    public final int kind;
    public final ValueObserver downstream;

    public RelayObserver(Object parent, int kind, ValueObserver downstream) {
        this.parent = parent;
        this.kind = kind;
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Object disposable) {
    }

    @Override
    public void onSuccess(Object value) {
    }
}
