// Stand-in for dagger.internal.Factory as bundled in datatransport, shrunk name.
package C3;

public interface b_2 {
    Object get();
}
