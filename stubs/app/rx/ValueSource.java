// Stand-in for io.reactivex.Single (RxJava): subscribe hands the observer to subscribeActual.
package app.rx;

public abstract class ValueSource {

    public abstract void subscribeActual(ValueObserver observer);

    public final void subscribe(ValueObserver observer) {
        subscribeActual(observer);
    }
}
