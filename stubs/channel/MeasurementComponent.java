// AUTO-STUB Stand-in for channel.MeasurementComponent.
package channel;

public class MeasurementComponent {
    public Object inUseObjects;
}
