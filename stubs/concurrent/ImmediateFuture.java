// Stand-in for concurrent.ImmediateFuture, part of androidx.concurrent / Guava futures: just the
// members the code names.
package concurrent;

public class ImmediateFuture {
    public Object value;
}
