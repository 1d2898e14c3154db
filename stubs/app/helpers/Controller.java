// Stand-in for an R8-merged RxJava SingleObserver (RxJava), kind picked by the int.
package app.helpers;

import app.rx.ValueObserver;

public final class Controller implements ValueObserver {
    public final int kind;
    public final Object parent;
    public final ValueObserver downstream;
    public final boolean flag;

    public Controller(int kind, Object parent, ValueObserver downstream, boolean flag) {
        this.kind = kind;
        this.parent = parent;
        this.downstream = downstream;
        this.flag = flag;
    }

    @Override
    public void onSubscribe(Object disposable) {
    }

    @Override
    public void onSuccess(Object value) {
    }
}
