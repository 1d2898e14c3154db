// AUTO-STUB Stand-in for concurrent.ResultFuture.
package concurrent;

public class ResultFuture {
    public static Object set(Object a0) {
        return null;
    }
}
