// Stand-in for datatransport's ClientMetrics.Builder (shrunk name).
package u2;

import java.util.ArrayList;

public class n_2 {
    public Object B;
    public ArrayList C;
    public Object D;
    public String E;
}
