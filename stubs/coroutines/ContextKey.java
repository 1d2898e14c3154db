// Stand-in for Kotlin's CoroutineContext.Key (kotlin-stdlib).
package coroutines;

public interface ContextKey {
}
