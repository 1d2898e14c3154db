// AUTO-STUB Stand-in for channel.LimitIncrease.
package channel;

public class LimitIncrease {
    public Object limit;

    public long currentValue;
}
