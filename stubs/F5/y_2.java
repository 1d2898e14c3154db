// Stand-in for Guava's ListenableFuture (guava; shrunk name y_2).
package F5;

public interface y_2 {
}
