// Stand-in for io.reactivex.SingleObserver (RxJava).
package app.rx;

public interface ValueObserver {
    void onSubscribe(Object disposable);

    void onSuccess(Object value);
}
