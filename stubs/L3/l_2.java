// Stand-in for a library callback taking an int (shrunk name l_2; library unknown).
package L3;

public interface l_2 {

    void k(int value);
}
