// AUTO-STUB Stand-in for channel.AdjustableLimit.
package channel;

public class AdjustableLimit {
    public Object value;

    public Object name;

    public static Object logger;
}
