// Stand-in for kotlin.coroutines.Continuation under the name InAppMessageStore uses; hands on to the
// real type.
package coroutines;

public interface Continuation<T> extends kotlin.coroutines.Continuation<T> {
}
