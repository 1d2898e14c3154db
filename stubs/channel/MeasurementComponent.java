// Stand-in for channel.MeasurementComponent, part of gRPC's channel internals (grpc, used by
// Firebase In-App Messaging): just the members the code names.
package channel;

public class MeasurementComponent {
    public Object inUseObjects;
}
