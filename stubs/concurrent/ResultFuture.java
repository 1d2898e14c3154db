// Stand-in for concurrent.ResultFuture, part of androidx.concurrent / Guava futures: just the
// members the code names.
package concurrent;

public class ResultFuture {
    public Object set(Object a0) {
        return null;
    }
}
