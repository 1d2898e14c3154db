// Stand-in for a library callback (shrunk name q_2; library unknown).
package L2;

public interface q_2 {

    void c();
}
