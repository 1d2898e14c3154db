// Stand-in for datatransport's ClientMetrics (shrunk name).
package D3;

public class a_2 {
    public static int e;
}
