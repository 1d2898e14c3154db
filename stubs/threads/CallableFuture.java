// Stand-in for a settable future that runs a callable (firebase-common).
package threads;

import futures.SettableResult;

public class CallableFuture extends SettableResult {
}
