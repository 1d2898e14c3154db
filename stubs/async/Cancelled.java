// Stand-in for async.Cancelled, part of androidx.concurrent's
// AbstractResolvableFuture.Cancellation: just the members the code names.
package async;

public class Cancelled {
}
