// Stand-in for datatransport's WorkInitializer (shrunk name): C the event store, D the work scheduler.
package w6;

public class n_2 {
    public Object C;
    public Object D;
}
