// AUTO-STUB Stand-in for disposable.Disposable.
package disposable;

public class Disposable {
}
