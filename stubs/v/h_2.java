// Stand-in for androidx.concurrent's CallbackToFutureAdapter.Completer (shrunk name).
package v;

public class h_2 {
}
