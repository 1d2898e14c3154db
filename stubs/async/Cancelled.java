// AUTO-STUB Stand-in for async.Cancelled.
package async;

public class Cancelled {
}
