// Stand-in for androidx.concurrent's CallbackToFutureAdapter.Completer (shrunk name h_2).
package v;

public class h_2 {
}
