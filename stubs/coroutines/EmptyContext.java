// Stand-in for Kotlin's EmptyCoroutineContext (kotlin-stdlib).
package coroutines;

public final class EmptyContext implements ContextMinus {
    public static final EmptyContext instance = new EmptyContext();
}
