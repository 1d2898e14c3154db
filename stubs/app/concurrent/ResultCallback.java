// Stand-in for Guava's FutureCallback (guava) under the names the code uses.
package app.concurrent;

public interface ResultCallback {

    void onMessage(Object result);

    void onError(Throwable error);
}
