// Stand-in for Google datatransport's ClientMetrics (shrunk name a_2).
package D3;

public class a_2 {
    public static int e;
}
