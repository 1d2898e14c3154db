// Stand-in for RxJava's error consumer (rxjava).
package errors;

public interface ErrorListener {

    void onError(Throwable error);
}
