// Stand-in for disposable.Disposable, part of RxJava's Disposable (rxjava): just the members the
// code names.
package disposable;

public class Disposable {
}
