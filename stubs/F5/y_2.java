// Stand-in for com.google.common.util.concurrent.ListenableFuture (guava, as shaded into media3), shrunk name.
package F5;

public interface y_2 {
}
