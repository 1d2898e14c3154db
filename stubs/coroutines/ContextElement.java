// Stand-in for Kotlin's CoroutineContext.Element (kotlin-stdlib).
package coroutines;

public interface ContextElement extends ContextMinus {

    ContextKey getKey();
}
