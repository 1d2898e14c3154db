// Stand-in for Guava's ListenableFuture (guava) as WorkManager holds it.
package concurrent;

import java.util.concurrent.Future;

public interface ListenableTask extends Future<Object> {
}
