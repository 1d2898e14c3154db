// AUTO-STUB Stand-in for tasks.DeferredCall.
package tasks;

public class DeferredCall {
    public static Object target;
}
