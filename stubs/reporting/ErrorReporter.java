// Stand-in for RxJava's RxJavaPlugins.onError (rxjava).
package reporting;

public final class ErrorReporter {

    public static void onError(Throwable error) {
        Thread thread = Thread.currentThread();
        // The error reaches the handler as given, whereas RxJava wraps undeliverable errors in
        // UndeliverableException and prints the trace first.
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }
}
