// Stand-in for io.reactivex.internal.disposables.EmptyDisposable.INSTANCE (RxJava).
package app.handles;

public enum NoOpHandle {
    INSTANCE
}
