// AUTO-STUB Stand-in for concurrent.ImmediateFuture.
package concurrent;

public class ImmediateFuture {
    public Object value;
}
