// AUTO-STUB Stand-in for the type of MeasurementServiceUploadState.firstOpen.
package app.events;

public class MeasurementServiceUploadStateFirstOpen {
    public Object get() {
        return null;
    }
}
