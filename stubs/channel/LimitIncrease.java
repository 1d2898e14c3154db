// Stand-in for channel.LimitIncrease, part of gRPC's channel internals (grpc, used by Firebase
// In-App Messaging): just the members the code names.
package channel;

public class LimitIncrease {
    public Object limit;

    public long currentValue;
}
