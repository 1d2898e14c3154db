// Stand-in for Google datatransport's WorkInitializer (shrunk name n_2).
package w6;

public class n_2 {
    public Object C;
    public Object D;
}
