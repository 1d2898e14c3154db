// Stand-in for RxJava's CompletableObserver (rxjava).
package reactive;

import disposable.Disposable;

public interface Subscriber {

    void onFinished();

    void subscribe(Disposable disposable);
}
