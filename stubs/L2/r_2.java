// Stand-in for a library callback (shrunk name r_2; library unknown).
package L2;

public interface r_2 {

    void b();
}
