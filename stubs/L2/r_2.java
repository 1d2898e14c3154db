// Stand-in for an unidentified library callback (shrunk name) with one method b.
package L2;

public interface r_2 {
    void b();
}
