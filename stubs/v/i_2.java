// Stand-in for androidx.concurrent's CallbackToFutureAdapter.Resolver (shrunk name i_2).
package v;

public interface i_2 {

    Object f(h_2 completer);
}
