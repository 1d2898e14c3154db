// AUTO-STUB Stand-in for tasks.FutureHolder.
package tasks;

public class FutureHolder {
    public static Object future;
}
