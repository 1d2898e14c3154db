// Stand-in for Kotlin's CoroutineContext (kotlin-stdlib).
package coroutines;

public interface ContextMinus {
}
