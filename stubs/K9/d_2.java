// Stand-in for the completion handler of kotlinx.coroutines' Deferred.asListenableFuture (shrunk name).
package K9;

public class d_2 {
    public final int kind;

    public d_2(v.h_2 completer, int kind, J9.h0_2 job) {
        this.kind = kind;
    }
}
