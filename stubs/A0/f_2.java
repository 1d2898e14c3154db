// Stand-in for an unidentified library class (shrunk name) with a flag C.
package A0;

public class f_2 {
    public boolean C;
}
