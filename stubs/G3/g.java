// Stand-in for a datatransport scheduler holding the event store in i (shrunk name).
package G3;

public class g {
    public Object i;
}
