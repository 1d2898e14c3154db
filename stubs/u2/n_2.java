// Stand-in for Google datatransport's ClientMetrics.Builder (shrunk name n_2).
package u2;

import java.util.List;

public class n_2 {
    public Object B;
    public List C;
    public Object D;
    public String E;
}
