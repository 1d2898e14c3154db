// Stand-in for a library state holder (shrunk name f_2; library unknown): flag C.
package A0;

public class f_2 {
    public boolean C;
}
