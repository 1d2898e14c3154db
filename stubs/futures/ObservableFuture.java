// Stand-in for com.google.common.util.concurrent.ListenableFuture (guava) under the name the Cast
// SDK's shaded copy is imported as; hands on to the real type.
package futures;

import com.google.common.util.concurrent.ListenableFuture;

public interface ObservableFuture<V> extends ListenableFuture<V> {
}
