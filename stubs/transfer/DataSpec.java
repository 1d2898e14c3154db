// Stand-in for media3's DataSpec (media3-datasource) as the meter reads it.
package transfer;

public class DataSpec {
    public int flags;
}
